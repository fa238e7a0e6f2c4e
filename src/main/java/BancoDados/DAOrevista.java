/*
 * Appends one semicolon-separated sale line to massa_pi.csv in the working directory, reopening
 * the file in append mode on each call so records accumulate.
 */
package BancoDados;

import Negocio.VendaRevista;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class DAOrevista {
		private File arquivo;

		public int gravaVenda(VendaRevista vendaRevista) {
			int resp=0;
			try {
				arquivo = new File("massa_pi.csv");
				FileWriter fw = new FileWriter(arquivo, true);
				BufferedWriter bw = new BufferedWriter(fw); 
				bw.write(vendaRevista.sequencia+";"+vendaRevista.dtVenda+";"+vendaRevista.hhVenda+";"+vendaRevista.tema+";"+vendaRevista.numeroPaginas+";"+vendaRevista.preco+";"+vendaRevista.sexo+";"+vendaRevista.indCampanha+";"+vendaRevista.nomeCampanha);
				bw.newLine();
				bw.close();
				fw.close();
			} catch (Exception e) { 
				// Failures are only printed, and resp stays 0 either way.
				System.out.println(e.getMessage());
			} 
	return resp;
	}
}
