/*
 * Swing dialogs for all user interaction: telaMenu and telaRegistros parse integers from input
 * dialogs, telaCadastrar returns the raw theme text, and mensagens shows a fixed text per numeric
 * code. Parse failures fall back to 0 so the controller's checks reject them.
 */
package Telas;

import Negocio.VendaRevista;

import javax.swing.JOptionPane;

public class TelaRevista {

	public int telaMenu() {
		int op = 0;
		try {
			op = Integer.parseInt(JOptionPane.showInputDialog(null, "Informe a Opcao (1=Incluir ou 3=Sair)", "Opcao",JOptionPane.PLAIN_MESSAGE));
		} catch (NumberFormatException e) {
			// Non-numeric input or a cancelled dialog leaves op at 0, an invalid option.
		}
		return op;
	}
	
	public void msgEncerra() {
		// Writes to the console, not a dialog.
		System.out.println("transacao encerrada OK");
	}
	
	/**
	 * Codes 1 to 6 each map to one message; any other code shows the unexpected-message text.
	 */
	public void mensagens(int cod) {
		String tela = "";
		switch (cod) {
		case 1: {
			tela = String.format("Opção invalida, tente novamente");
			JOptionPane.showMessageDialog(null, tela);
			break;
		}
		case 2: {
			tela = String.format("Tema inválido");
			JOptionPane.showMessageDialog(null, tela);
			break;
		}
		case 3: {
			tela = String.format("Tema incluido com sucesso");
			JOptionPane.showMessageDialog(null, tela);
			break;
		}		
		case 4: {
			tela = String.format("Quantidade invalida");
			JOptionPane.showMessageDialog(null, tela);
			break;
		}
		case 5: {
			tela = String.format("Aguarde o Final");
			JOptionPane.showMessageDialog(null, tela);
			break;
		}
		case 6: {
			tela = String.format("Arquivo Gerado com sucesso!!!");
			JOptionPane.showMessageDialog(null, tela);
			break;
		} // Arquivo
		
		default: {
			tela = String.format("Mensagem não prevista");
			JOptionPane.showMessageDialog(null, tela);
		}
		}
	}
	
	public VendaRevista telaRegistros() {
		VendaRevista vendaRevista = new VendaRevista();
		try {
			// Negative numbers parse without error and are left for verificaQTD to reject.
			vendaRevista.qtdRegistro = Integer.parseInt(JOptionPane.showInputDialog(null, "Informe a Quantidade Registros", "QTD",JOptionPane.PLAIN_MESSAGE));
		} catch (NumberFormatException e) {
			// Non-numeric input or a cancelled dialog leaves qtdRegistro at 0, which verificaQTD rejects.
		}
		return vendaRevista;
	}

	public VendaRevista telaCadastrar() {
		VendaRevista vendaRevista = new VendaRevista();
		// The text is returned untrimmed; only a cancelled dialog, which yields null, fails
		// verificaRegrasNegocio.
		vendaRevista.tema = JOptionPane.showInputDialog(null, "Informe o Tema da Revista", "Tema da Revista",JOptionPane.PLAIN_MESSAGE);
		return vendaRevista;
	}	
}
