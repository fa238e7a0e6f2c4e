/*
 * Mutable sale record: qtdRegistro holds the requested count, the rest form one CSV line.
 */
package Negocio;

public class VendaRevista {
	public int sequencia;
	public String dtVenda;
	public String hhVenda;
	public String tema;
	public int numeroPaginas;
	public double preco;
	public int sexo;
	public int indCampanha;
	public String nomeCampanha;
	public int qtdRegistro;
	
}
