/*
 * Drives the app through Robolectric as a person would. Each round starts from the launch intent,
 * and the menu's click produces the intent that builds ActivityQuizScreen. The controlador and
 * quiz fields are shared, so empezarRonda must run before boton, texto or esperar. Time passes
 * only when the main looper is idled, so the countdown and feedback delays run instantly and in
 * order. The tests check view text, background resource ids and the intents that each screen
 * queues.
 */
package com.daltenix.quizplayerimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;

/**
 * What the app does, from the launcher on, as a person taps through it.
 */
@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

	/**
	 * Set by empezarRonda. It lets a test drive lifecycle steps such as pause on the same activity
	 * that quiz points to.
	 */
	ActivityController<ActivityQuizScreen> controlador;
	ActivityQuizScreen quiz;

	/** Starts the app from its launch intent and taps the main menu's button. */
	private Intent jugarDesdeMenu() {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent inicio = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		// Fails here first if the manifest's launcher entry stops being the menu.
		assertEquals(ActivityMain.class.getName(), inicio.getComponent().getClassName());
		ActivityMain menu = Robolectric.buildActivity(ActivityMain.class, inicio).setup().get();
		menu.findViewById(R.id.buttonJugar).performClick();
		// The click only queues an intent. Robolectric does not start the next screen, so the test
		// builds it from this intent.
		return siguiente(menu, ActivityQuizScreen.class);
	}

	private Intent siguiente(Activity actividad, Class<?> clase) {
		// getNextStartedActivity removes the intent from the queue, so each call sees the next
		// one. With an empty queue it returns null, and getComponent then throws.
		Intent intent = shadowOf(actividad).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private void empezarRonda() {
		controlador = Robolectric.buildActivity(ActivityQuizScreen.class, jugarDesdeMenu()).setup();
		quiz = controlador.get();
	}

	private void esperar(long milisegundos) {
		// Advances the paused looper clock by the given time and runs every task that falls due
		// within that window.
		shadowOf(quiz.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
	}

	private Button boton(int numero) {
		// Maps 1..4 to the answer buttons. Any other number throws ArrayIndexOutOfBoundsException.
		return quiz.findViewById(new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4 }[numero - 1]);
	}

	private int fondo(View vista) {
		// Compares backgrounds by the resource id their drawable was loaded from, not by the
		// drawable object.
		return shadowOf(vista.getBackground()).getCreatedFromResId();
	}

	private String texto(int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	/** A wrong answer, then the whole countdown: returns what the round hands to the end screen. */
	private Intent rondaHastaElFinal() {
		empezarRonda();
		// pregunta is 1..4, so pregunta % 4 + 1 is always a different button: 4 gives 1 and 2
		// gives 3. One miss and no hits leaves -1 points at the end.
		boton(quiz.pregunta % 4 + 1).performClick();
		esperar(60000);
		return siguiente(quiz, FinActivity.class);
	}

	@Test
	public void elMenuEmpiezaUnaRonda() {
		jugarDesdeMenu();
	}

	@Test
	public void laRondaMuestraUnJugadorYCuatroNombres() {
		empezarRonda();
		assertEquals("Puntos: 0", texto(R.id.textViewPuntos));
		assertEquals("Tiempo: 60", texto(R.id.textViewTiempo));
		assertNull(ShadowDialog.getLatestDialog());

		HashSet<String> nombres = new HashSet<String>();
		for (int i = 1; i <= 4; i++) {
			nombres.add(boton(i).getText().toString());
		}
		// Four distinct names means no player name is repeated among the options.
		assertEquals(4, nombres.size());
		String mostrado = null;
		for (Datos jugador : quiz.listajugadores) {
			// Finds the player whose image resource is on screen. That player's name must sit on
			// the button at index pregunta.
			if (jugador.resID == shadowOf(quiz.jugadorImagen.getDrawable()).getCreatedFromResId()) {
				mostrado = jugador.name;
			}
		}
		assertEquals(mostrado, boton(quiz.pregunta).getText().toString());
	}

	@Test
	public void laRespuestaCorrectaSumaYPasaAOtroJugador() {
		empezarRonda();
		Button correcto = boton(quiz.pregunta);
		Drawable imagen = quiz.jugadorImagen.getDrawable();
		correcto.performClick();
		assertEquals("Puntos: 1", texto(R.id.textViewPuntos));
		assertEquals(R.drawable.buttong, fondo(correcto));

		// 200 ms is enough for the green feedback to clear and for a new player to load.
		esperar(200);
		assertEquals(R.drawable.buttonestandar, fondo(correcto));
		assertNotSame(imagen, quiz.jugadorImagen.getDrawable());
	}

	@Test
	public void laRespuestaFallidaRestaYMuestraLaCorrecta() {
		empezarRonda();
		Button correcto = boton(quiz.pregunta);
		Button fallado = boton(quiz.pregunta % 4 + 1);
		Drawable imagen = quiz.jugadorImagen.getDrawable();
		fallado.performClick();
		// The click on the right button after a miss still leaves -1. It adds no point and only
		// keeps the green highlight.
		correcto.performClick();
		assertEquals("Puntos: -1", texto(R.id.textViewPuntos));
		assertEquals(R.drawable.buttonr, fondo(fallado));
		assertEquals(R.drawable.buttong, fondo(correcto));

		// 999 ms then 1 ms pins the wrong-answer pause at exactly 1000 ms. The image stays the
		// same until that moment.
		esperar(999);
		assertEquals(R.drawable.buttonr, fondo(fallado));
		assertSame(imagen, quiz.jugadorImagen.getDrawable());
		esperar(1);
		assertEquals(R.drawable.buttonestandar, fondo(fallado));
		assertEquals(R.drawable.buttonestandar, fondo(correcto));
		assertNotSame(imagen, quiz.jugadorImagen.getDrawable());
	}

	@Test
	public void alAcabarElTiempoSeAbreElFinalConLosPuntos() {
		empezarRonda();
		// The first tick lands within 1.5 s. At 59.5 s there is no end screen, and at 60.5 s there
		// is one, carrying 0 points. The default of 99 exposes a missing extra.
		esperar(1500);
		assertEquals("Tiempo: 59", texto(R.id.textViewTiempo));
		esperar(58000);
		assertNull(shadowOf(quiz).getNextStartedActivity());
		esperar(1000);
		assertEquals(0, siguiente(quiz, FinActivity.class).getIntExtra("puntos", 99));
		assertTrue(quiz.isFinishing());

		// Once the round is finishing, answering, pressing back or pausing must neither score nor
		// open the pause dialog.
		boton(quiz.pregunta).performClick();
		quiz.onBackPressed();
		controlador.pause();
		assertEquals("Puntos: 0", texto(R.id.textViewPuntos));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void laPausaCongelaElTiempoYContinuarSigue() {
		empezarRonda();
		esperar(18000);
		// Two back presses still give one dialog. While it shows, 30 s pass and the clock stays at
		// 42 (60 − 18).
		quiz.onBackPressed();
		quiz.onBackPressed();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		esperar(30000);
		assertEquals("Tiempo: 42", texto(R.id.textViewTiempo));

		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 42 s remain: at 41.5 s the round has not ended, and at 42.5 s it has.
		esperar(41500);
		assertNull(shadowOf(quiz).getNextStartedActivity());
		esperar(1000);
		siguiente(quiz, FinActivity.class);
	}

	@Test
	public void laTeclaMenuPausaYCerrarElDialogoSigue() {
		empezarRonda();
		// A full down and up press of the menu key goes through the decor view, as a hardware key
		// would.
		quiz.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		quiz.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		esperar(5000);
		assertEquals("Tiempo: 60", texto(R.id.textViewTiempo));

		// Cancelling the dialog without a button resumes the countdown, as the later 59 shows.
		dialogo.cancel();
		esperar(1500);
		assertEquals("Tiempo: 59", texto(R.id.textViewTiempo));
	}

	@Test
	public void salirDeLaPantallaPausaYFinalizarCierraLaRonda() {
		empezarRonda();
		// Leaving the screen opens the pause dialog. Its negative button ends the round.
		controlador.pause();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs any work the click posted before finishing is checked.
		esperar(0);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void elFinalMuestraLosPuntosYVuelve() {
		FinActivity pantalla = Robolectric.buildActivity(FinActivity.class, rondaHastaElFinal()).setup().get();
		// -1 comes from the single miss in rondaHastaElFinal.
		assertEquals("Has conseguido -1 puntos",
				((TextView) pantalla.findViewById(R.id.textViewFin)).getText().toString());

		pantalla.findViewById(R.id.buttonVolver).performClick();
		siguiente(pantalla, ActivityQuizScreen.class);
		// Volver starts a new round but leaves the end screen open, whereas Menu and back finish
		// it.
		assertFalse(pantalla.isFinishing());

		pantalla.findViewById(R.id.buttonMenu).performClick();
		siguiente(pantalla, ActivityMain.class);
		assertTrue(pantalla.isFinishing());

		// A fresh end screen is needed because the first one is already finishing.
		pantalla = Robolectric.buildActivity(FinActivity.class, rondaHastaElFinal()).setup().get();
		pantalla.onBackPressed();
		siguiente(pantalla, ActivityMain.class);
		assertTrue(pantalla.isFinishing());
	}

}
