/*
 * Drives the dialog-based program end to end. Each test starts it on the event thread through
 * responde, whose Swing timer fills in and closes each new option-pane dialog with the next
 * scripted answer and records the dialog's message. Tests then compare the recorded messages and
 * check massa_pi.csv, which is deleted before every test so only the run under test can create it.
 * The timer is kept in a field so the after-hook stops it even when an assertion fails. The last
 * two tests call the rule and screen classes directly.
 */
package Controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Negocio.NE_Revista;
import Negocio.VendaRevista;

import Telas.TelaRevista;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Runs under a display, in target/ (see pom.xml), answering the program's dialogs as a user would. */
public class ControlaAplicacaoTest {
	/**
	 * Messages are compared exactly, so any change in the program's wording must be repeated in
	 * these constants.
	 */
	static final String MENU = "Informe a Opcao (1=Incluir ou 3=Sair)";
	static final String QTD = "Informe a Quantidade Registros";
	static final String TEMA = "Informe o Tema da Revista";
	static final String FIM = "Arquivo Gerado com sucesso!!!";
	/**
	 * A relative path, so it resolves against the working directory the tests run in.
	 */
	final Path csv = Path.of("massa_pi.csv");
	Timer respondedor;

	/**
	 * Bounds each test to 60 seconds, so a dialog left unanswered fails the test instead of
	 * blocking the run.
	 */
	@Rule
	public Timeout limite = Timeout.seconds(60);

	@Before
	public void apagaArquivo() throws Exception {
		Files.deleteIfExists(csv);
	}

	@After
	public void paraRespondedor() {
		if (respondedor != null) {
			respondedor.stop();
		}
	}

	/**
	 * Runs the program on the event thread and answers its dialogs in turn with the given texts (null
	 * cancels), returning their messages. There each modal dialog is already in its event loop when the
	 * timer answers it; a dialog shown from another thread can hang if it is closed that early. A spare
	 * last answer lets an unexpected final dialog show up in the list instead of blocking.
	 */
	List<String> responde(Runnable programa, String... respostas) throws Exception {
		// The timer adds on the event thread while the test thread reads the returned list, so a
		// concurrent list is used.
		List<String> mensagens = new CopyOnWriteArrayList<>();
		// Remembers answered panes, so a dialog still showing on the next tick does not consume a
		// second answer.
		Set<JOptionPane> vistos = new HashSet<>();
		respondedor = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (mensagens.size() < respostas.length && w.isShowing() && w instanceof JDialog d
						&& d.getContentPane().getComponent(0) instanceof JOptionPane pane && vistos.add(pane)) {
					// The index is the count of messages recorded so far, so answers go out in
					// order: the third dialog gets respostas[2].
					String resposta = respostas[mensagens.size()];
					mensagens.add(String.valueOf(pane.getMessage()));
					if (resposta != null) {
						pane.setInputValue(resposta);
					}
					// Setting the value closes the dialog; a null answer skips the typed input and
					// cancels instead.
					pane.setValue(resposta == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
				}
			}
		});
		respondedor.start();
		// Blocks the test thread until the program's constructor returns, which follows its last
		// dialog.
		SwingUtilities.invokeAndWait(programa);
		return mensagens;
	}

	List<String> executa(String... respostas) throws Exception {
		return responde(ControlaAplicacao::new, respostas);
	}

	@Test
	public void incluirGravaUmRegistroPorLinhaComOsValoresDoTema() throws Exception {
		// Option 1, seven records, five themes, then empty answers for the two plain message
		// dialogs.
		assertEquals(List.of(MENU, QTD, TEMA, TEMA, TEMA, TEMA, TEMA, "Aguarde o Final", FIM),
				executa("1", "7", "Carros", "Moda", "Esporte", "Saude", "Musica", "", ""));

		// Expected tail of each line; record i uses slots[i % 5], so the sixth record (i = 5)
		// repeats Carros.
		String[] slots = {"Carros;120;35.9;2;1100;venda Rapida", "Moda;132;15.0;2;2200;dia das Maes",
				"Esporte;99;22.44;2;3300;Dia dos Namorados", "Saude;102;22.5;1;4400;Dia Internacional das mulheres",
				"Musica;82;35.9;1;5500;Copa do Mundo"};
		List<String> linhas = Files.readAllLines(csv);
		assertEquals(7, linhas.size());
		for (int i = 0; i < 7; i++) {
			// Year cycles through 2014 to 2017 by i % 4, so the fifth line (i = 4) again expects
			// 2014.
			Matcher m = Pattern.compile((i + 1) + ";(\\d+)/(\\d+)/" + (2014 + i % 4) + ";\\d+:\\d+;"
					+ Pattern.quote(slots[i % 5])).matcher(linhas.get(i));
			assertTrue(linhas.get(i), m.matches());
			int dia = Integer.parseInt(m.group(1));
			int mes = Integer.parseInt(m.group(2));
			// Days up to 28 are valid in every month.
			assertTrue(linhas.get(i), dia >= 1 && dia <= 28 && mes >= 1 && mes <= 12);
		}
	}

	@Test
	public void sairEncerraSemGravar() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Captures standard output to check the exit message, restoring the original stream in
		// finally even on failure.
		System.setOut(new PrintStream(saida, true));
		try {
			// The spare empty answer would record any unexpected dialog after the menu instead of
			// hanging.
			assertEquals(List.of(MENU), executa("3", ""));
		} finally {
			System.setOut(console);
		}
		assertTrue(saida.toString().contains("transacao encerrada OK"));
		assertFalse(Files.exists(csv));
	}

	@Test
	public void opcaoInvalidaVoltaAoMenu() throws Exception {
		String invalida = "Opção invalida, tente novamente";
		// Both an unlisted number and non-numeric text show the message and return to the menu.
		assertEquals(List.of(MENU, invalida, MENU, invalida, MENU), executa("2", "", "abc", "", "3", ""));
	}

	@Test
	public void quantidadeInvalidaVoltaAoMenuSemGravar() throws Exception {
		String invalida = "Quantidade invalida";
		// Zero and a cancelled quantity prompt are rejected alike.
		assertEquals(List.of(MENU, QTD, invalida, MENU, QTD, invalida, MENU),
				executa("1", "0", "", "1", null, "", "3", ""));
		assertFalse(Files.exists(csv));
	}

	@Test
	public void temaCanceladoVoltaAoMenuSemGravar() throws Exception {
		// Cancelling the second theme ends the inclusion after one message, before anything is
		// written.
		assertEquals(List.of(MENU, QTD, TEMA, TEMA, "Tema inválido", MENU),
				executa("1", "2", "Carros", null, "", "3", ""));
		assertFalse(Files.exists(csv));
	}

	@Test
	public void regrasDeQuantidadeETema() {
		NE_Revista regras = new NE_Revista();
		VendaRevista venda = new VendaRevista();
		// A fresh or negative count gives 4 and a count of 1 gives 0; the theme check gives 2
		// before tema is assigned and 0 after.
		assertEquals(4, regras.verificaQTD(venda));
		venda.qtdRegistro = -1;
		assertEquals(4, regras.verificaQTD(venda));
		venda.qtdRegistro = 1;
		assertEquals(0, regras.verificaQTD(venda));
		assertEquals(2, regras.verificaRegrasNegocio(venda));
		venda.tema = "";
		assertEquals(0, regras.verificaRegrasNegocio(venda));
	}

	@Test
	public void codigoDeMensagemDesconhecido() throws Exception {
		// Code 7 has no specific text; responde is needed because the screen shows it in a dialog.
		assertEquals(List.of("Mensagem não prevista"), responde(() -> new TelaRevista().mensagens(7), ""));
	}
}
