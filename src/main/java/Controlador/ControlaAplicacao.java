/*
 * Runs everything from the constructor: a menu loop reads a record count and five themes, gives
 * each theme fixed price, page and campaign values, then writes that many generated records
 * through DAOrevista. The last VendaRevista from telaCadastrar is reused for every record. The
 * loop ends after one full generation or on option 3.
 */
package Controlador;

import BancoDados.DAOrevista;

import Negocio.NE_Revista;
import Negocio.VendaRevista;

import Telas.TelaRevista;

import java.util.Random;

public class ControlaAplicacao {
	VendaRevista vendaRevista=null;
	VendaRevista vendaRevista2=null;
	int sequencia = 0;
	
	int hora=0;
	int minuto=0;
	int segundo=0;


	int dia=0;
	int mes=0;
	int ano=0;
	int anoBase=0;
	int contadorAno=0;
	

	public ControlaAplicacao() {

			// Parallel arrays, one slot per theme position, filled in the theme loop and read back
			// through contadorx.
			String[] temas = new String[5];
			int[] paginas = new int[5];
			double[] preco = new double[5];
			int[] idcampanha = new int[5];
			String[] nomeCampanha = new String[5];
			String sair = "";

		TelaRevista objTelaRevista = new TelaRevista();
	menu: do {
		
	int op = objTelaRevista.telaMenu(); 
			switch (op) {
			case 1: {
				vendaRevista2 = objTelaRevista.telaRegistros();
				NE_Revista objNERevista = new NE_Revista();
				// A count below 1 sends the user back to the menu.
				if (objNERevista.verificaQTD( vendaRevista2) != 0) {
					objTelaRevista.mensagens(4);
				} else {
					// Up to five themes are asked for; slot contador2-1 gets the theme and the
					// fixed values for that position.
					for (int contador2 =1; contador2 <= 5; contador2++) {
					vendaRevista = objTelaRevista.telaCadastrar();
					// A null theme (dialog cancelled) goes back to the menu without writing any record.
					if (objNERevista.verificaRegrasNegocio( vendaRevista) != 0) {
						objTelaRevista.mensagens(2);
						continue menu;
					} else {
						
					temas[contador2-1] = vendaRevista.tema;
					if (contador2==1){
						preco[contador2-1] = 35.9;
						paginas[contador2-1] = 120;
						nomeCampanha[contador2-1] = "venda Rapida";
						idcampanha[contador2-1] = 1100;
					}
					if (contador2==2){ 
						preco[contador2-1] = 15.00;
						paginas[contador2-1] = 132;
						nomeCampanha[contador2-1] = "dia das Maes";
						idcampanha[contador2-1] = 2200;
					}
					if (contador2==3){
						preco[contador2-1] = 22.44;
						paginas[contador2-1] = 99;
						nomeCampanha[contador2-1] = "Dia dos Namorados";
						idcampanha[contador2-1] = 3300;
					}
					if (contador2==4){
						paginas[contador2-1] = 102;
						preco[contador2-1] = 22.50;
						nomeCampanha[contador2-1] = "Dia Internacional das mulheres";
						idcampanha[contador2-1] = 4400;
					}
					if (contador2==5){
						paginas[contador2-1] = 82;
						preco[contador2-1] = 35.90;
						nomeCampanha[contador2-1] = "Copa do Mundo";
						idcampanha[contador2-1] = 5500;
					}
					
					}	
				} //for Temas
					
					
					
				int contadorx=0;
				
				objTelaRevista.mensagens(5);	

			
				
				// The local shadows the field, so the year cycle restarts on each run.
				int contadorAno=0;
				// Example with qtdRegistro 7: themes go 1,2,3,4,5,1,2 and base years go first,
				// second, third, fourth, first, second, third.
				for (int contador = 1; contador <= vendaRevista2.qtdRegistro; contador++){
					DAOrevista objDAOrevista = new DAOrevista();

					vendaRevista.tema = temas[contadorx];
					vendaRevista.preco = preco[contadorx];
					vendaRevista.numeroPaginas = paginas[contadorx];
					vendaRevista.indCampanha = idcampanha[contadorx];
					vendaRevista.nomeCampanha = nomeCampanha[contadorx];
					
				// Checked before contadorx advances: theme slots 0 to 2 get sexo 2, slots 3 and 4
				// get sexo 1.
				if (contadorx>2){
						vendaRevista.sexo = 1;
					} else { 
						vendaRevista.sexo = 2;
					}//sexo
					
				//Gerando data aleatoria
				Random aleatorio = new Random();
					// Day stops at 28 so any month 1 to 12 is valid; hour runs 1 to 18, minute 1
					// to 59.
					hora = aleatorio.nextInt(18)+1;
					minuto = aleatorio.nextInt(59)+1;
					dia = aleatorio.nextInt(28)+1;
					mes = aleatorio.nextInt(12)+1;
					contadorx++;	
					contadorAno++;
					if (contadorAno==1){
						anoBase = 2014;	
					}else if (contadorAno==2){
						anoBase = 2015;	
						}else if (contadorAno==3){
								anoBase = 2016;	
							}else{anoBase = 2017;	
								contadorAno=0;
							}	//ifs datas
				
					sequencia++;
					vendaRevista.sequencia=sequencia;
					vendaRevista.dtVenda=String.format("%d/%d/%d",dia,mes,anoBase);
					// Numbers are not zero-padded, so hour 7 and minute 5 give 7:5.
					vendaRevista.hhVenda=String.format("%d:%d",hora,minuto);	
					// contadorx was already incremented, so reaching 5 means the fifth theme was
					// just used.
					if (contadorx==5){
						contadorx=0;
					}
					// Every written field is reassigned above, so nothing carries over from the
					// previous record.
					objDAOrevista.gravaVenda(vendaRevista);
				}
				sair = "ok";
				}
				break;
			} // CASE 1
			case 3: {
				objTelaRevista.msgEncerra();
				sair = "ok";
				break;
			}
			default: {
				objTelaRevista.mensagens(1);
			}
			} // switch
		} while (!sair.equals("ok"));
			
	// Only when records were written, not after Sair.
	if (sequencia > 0) {
		objTelaRevista.mensagens(6);
	}
	} // método contrutor
} // classe
