/*
 * Entry point; constructing ControlaAplicacao runs the whole interactive session.
 */
package Controlador;

public class StartAplicacao {

	public static void main(String[] args) {
		new ControlaAplicacao();
	}
}
