/*
 * Checks return 0 for valid input, else the mensagens code to show: 2 for a null theme, 4 for a
 * count of zero or less.
 */
package Negocio;

public class NE_Revista {
	public int verificaRegrasNegocio(VendaRevista vendaRevista)	 {
	int resp=0;
		if (vendaRevista.tema==null ) {
			resp = 2;
		} else {resp=0;}
	return resp;
	} //verificaRegrasNegocio
	
	public int verificaQTD(VendaRevista vendaRevista)	 {
		int resp=0;
			if (vendaRevista.qtdRegistro<=0 ) {
				resp = 4;
			} else {resp=0;}
		return resp;
		} //verificaQTD
	
	
} //class
