/*
 * Runs one timed round of a picture quiz. It shows a player's picture, puts the right name on one
 * of four buttons and other names on the rest, and each answer adds or takes off a point before a
 * new question is drawn. onCreate fills the player pool, draws the first question with
 * elijaJugador and starts the countdown. BotonPregunta scores a tap and, after a short delay,
 * calls elijaJugador again. The seconds left in segundos are shared with pause(), which cancels
 * the timer and later builds a new one from that value. When time runs out, the score goes to
 * FinActivity and this screen closes.
 */
package com.daltenix.quizplayerimages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class ActivityQuizScreen extends Activity {

	ImageView jugadorImagen;
	TextView textopuntos, textotiempo;
	/**
	 * puntos is the score and can drop below zero. pregunta is the 1-based position in
	 * botonPreguntas of the button with the right name, and respuesta is the 1-based position of
	 * the tapped one, so they are equal only for a correct answer. segundos is rewritten on every
	 * tick, so a resumed timer counts down from it.
	 */
	int puntos = 0, pregunta, respuesta, segundos = 60;
	ArrayList<Datos> listajugadores = new ArrayList<Datos>();
	/**
	 * Order matters: indexes 0 to 3 hold button1 to button4. These match the numbers 1 to 4 that
	 * BotonPregunta gives to respuesta, shifted down by one.
	 */
	ArrayList<Button> botonPreguntas = new ArrayList<Button>();
	/**
	 * botonactivado blocks taps while an answer's colours are shown. pausa keeps a second pause
	 * dialog from opening. pausaJuego allows pausing and JuegoParado blocks answers; onFinish
	 * switches both once time is up.
	 */
	boolean botonactivado = true, pausa = false, pausaJuego = true,
			JuegoParado = false;
	CountDownTimer cuentaAtras;
	Bundle b;
	String levelString;
	String name;
	int nivel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// Recuperar el extra del intent
		b = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras, as when FinActivity starts a
		// new round, and nivel then keeps its default of 0.
		if (b != null) {
			nivel = b.getInt("nivel");
		}

		// Referencia en el xml
		jugadorImagen = findViewById(R.id.imageView1);
		textopuntos = findViewById(R.id.textViewPuntos);
		textotiempo = findViewById(R.id.textViewTiempo);
		botonPreguntas.add(findViewById(R.id.button1));
		botonPreguntas.add(findViewById(R.id.button2));
		botonPreguntas.add(findViewById(R.id.button3));
		botonPreguntas.add(findViewById(R.id.button4));

		// Valores iniciales
		textopuntos.setText(getString(R.string.puntos) + " " + puntos);
		textotiempo.setText(getString(R.string.tiempo) + " " + segundos);

		// Añadir jugadores a la lista del dataset
		addJugadores();

		// Elegir jugador al azar
		elijaJugador();

		// Empezar temporizador; al acabar la cuenta atras se muestra la
		// pantalla final
		empezarCuentaAtras();
	}

	/**
	 * Builds a new timer from the current segundos instead of reusing the old one. This lets the
	 * same method serve both the first start and every resume from the pause dialog. With 1000 ms
	 * ticks, the label changes about once per second.
	 */
	public void empezarCuentaAtras() {

		cuentaAtras = new CountDownTimer(segundos * 1000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Rounds instead of truncating because ticks arrive a few milliseconds late:
				// 59,996 ms left shows 60 rather than 59, and 59,480 ms shows 59. The stored value
				// is what a resume after a pause counts down from.
				segundos = Math.round(millisUntilFinished / 1000f);
				textotiempo.setText(getString(R.string.tiempo) + " "
						+ Integer.toString(segundos));
			}

			public void onFinish() {

				// The flags are set before FinActivity starts, so the onPause that follows does
				// not open the pause dialog over the final screen. The ended round is finished, so
				// back never returns to it.
				JuegoParado = true;
				pausaJuego = false;
				Intent i = new Intent(ActivityQuizScreen.this, FinActivity.class);
				i.putExtra("puntos", puntos);
				startActivity(i);
				finish();

			}
		};

		cuentaAtras.start();
	}

	@Override
	public void onBackPressed() {
		// Back never leaves the round directly. It only opens the pause dialog, and that dialog's
		// negative button is what closes the activity.
		pause();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Anything that covers or leaves this screen pauses the countdown. The guard in pause()
		// makes the call do nothing once onFinish has cleared pausaJuego.
		pause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Opening the options menu also pauses the round; returning true lets the menu be shown.
		pause();
		return true;
	}

	/**
	 * Acts only while pausing is allowed and no dialog is open. Back, onPause and the menu may all
	 * call this, but only one dialog appears. Cancelling the timer leaves segundos at the last
	 * ticked value, which is what the resume uses.
	 */
	protected void pause() {

		if (pausaJuego && !pausa) {
			pausa = true;
			cuentaAtras.cancel();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.juegoPausado);
			// Continuing builds a fresh timer from the seconds left. It also clears pausa so that
			// a later pause can open the dialog again.
			builder.setPositiveButton(R.string.continuar,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// User clicked OK button
							empezarCuentaAtras();
							pausa = false;
						}
					});
			// Ending from the dialog closes the round without going through onFinish, so
			// FinActivity is not started and no score is shown.
			builder.setNegativeButton(R.string.finalizar,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							finish();
						}
					});
			// Dismissing the dialog, for example with back, counts as continuing. Without this
			// listener the timer would stay cancelled and pausa would stay true, so no answer
			// would ever end the round by time.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					empezarCuentaAtras();
					pausa = false;
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Fills the pool once per activity. Each entry pairs the text written on a button with the
	 * drawable shown as the picture. elijaJugador draws both the pictured player and the wrong
	 * names from this pool, so any entry can appear in either role.
	 */
	private void addJugadores() {
		listajugadores.add(new Datos("Afredo di Stefano",
				R.drawable.afredodistefano, false));
		listajugadores.add(new Datos("Aguero", R.drawable.aguero, false));
		listajugadores.add(new Datos("Alessandro del piero",
				R.drawable.alessandrodelpiero, false));
		listajugadores.add(new Datos("Pato", R.drawable.alexandrepato, false));
		listajugadores.add(new Datos("Alexis Sanchez", R.drawable.alexissanches,
				false));
		listajugadores.add(new Datos("Andrea Pirlo", R.drawable.andreapirlo,
				false));
		listajugadores.add(new Datos("Andreas Möller", R.drawable.andreasmoller,
				false));
		listajugadores.add(new Datos("Andres Iniesta",
				R.drawable.andresiniesta, false));
		listajugadores
				.add(new Datos("Arjen Robben", R.drawable.arjenrobben, false));
		listajugadores.add(new Datos("Asprilla", R.drawable.asprilla, false));
		listajugadores.add(new Datos("Batitusta", R.drawable.batistuta, false));
		listajugadores.add(new Datos("Bobby Charlton",
				R.drawable.bobbycharlton, false));
		listajugadores
				.add(new Datos("Butragueño", R.drawable.butragueno, false));
		listajugadores.add(new Datos("Mario Balotelli", R.drawable.balotelli,
				false));
		listajugadores.add(new Datos("Gian Luigi Buffon", R.drawable.buffon,
				false));
		listajugadores.add(new Datos("Cafu", R.drawable.cafu, false));
		listajugadores
				.add(new Datos("Carlos Tevez", R.drawable.carlostevez, false));
		listajugadores.add(new Datos("Cassano", R.drawable.cassano, false));
		listajugadores.add(new Datos("Cesc Fabregas", R.drawable.cescfabregas,
				false));
		listajugadores.add(new Datos("Chicharito", R.drawable.chicharito, false));
		listajugadores.add(new Datos("Clarence Seedorf",
				R.drawable.clarenceseedorf, false));
		listajugadores.add(new Datos("Claudio Pizarro",
				R.drawable.claudiopizarro, false));
		listajugadores.add(new Datos("Coloccini", R.drawable.coloccini, false));
		listajugadores.add(new Datos("Cristiano Ronaldo",
				R.drawable.cristianoronaldo, false));
		listajugadores.add(new Datos("Cruyff", R.drawable.cruyff, false));
		listajugadores.add(new Datos("David Beckham", R.drawable.davidbeckham,
				false));
		listajugadores
				.add(new Datos("David Silva", R.drawable.davidsilva, false));
		listajugadores.add(new Datos("David Villa", R.drawable.davidvilla, false));
		listajugadores
				.add(new Datos("Davor Suker", R.drawable.davorsuker, false));
		listajugadores.add(new Datos("Denilson", R.drawable.denilson, false));
		listajugadores.add(new Datos("Dennis Bergkamp",
				R.drawable.dennisbergkamp, false));
		listajugadores.add(new Datos("Didier Drogba", R.drawable.didierdrogba,
				false));
		listajugadores.add(new Datos("Diego Forlan", R.drawable.diegoforlan,
				false));
		listajugadores
				.add(new Datos("Diego Milito", R.drawable.diegomilito, false));
		listajugadores
				.add(new Datos("Diego Tristan", R.drawable.diegotristan, false));
		listajugadores.add(new Datos("Djalminha", R.drawable.djaminha, false));
		listajugadores.add(new Datos("Donato", R.drawable.donato, false));
		listajugadores.add(new Datos("Emmanuel Adebayor",
				R.drawable.emmanueladebayor, false));
		listajugadores.add(new Datos("Eric Cantona", R.drawable.ericcantona,
				false));
		listajugadores.add(new Datos("Esteban Cambiasso",
				R.drawable.estebancambiasso, false));
		listajugadores.add(new Datos("Fernado Torres", R.drawable.fernadotorres,
				false));
		listajugadores.add(new Datos("Fernado Hierro",
				R.drawable.fernandohierro, false));
		listajugadores.add(new Datos("Fernando Redondo",
				R.drawable.fernandoredondo, false));
		listajugadores
				.add(new Datos("Frank Lampard", R.drawable.franklampard, false));
		listajugadores.add(new Datos("Franz Beckenbauer",
				R.drawable.franzbeckenbauer, false));
		listajugadores.add(new Datos("Fabio Cannavaro",
				R.drawable.fabiocannavaro, false));
		listajugadores
				.add(new Datos("Gareth Bale", R.drawable.garethbale, false));
		listajugadores.add(new Datos("Gento", R.drawable.gento, false));
		listajugadores.add(new Datos("Gerard Pique", R.drawable.gerardpique,
				false));
		listajugadores.add(new Datos("Giuseppe Meazza",
				R.drawable.giuseppemeazza, false));
		listajugadores.add(new Datos("Guardiola", R.drawable.guardiola, false));
		listajugadores.add(new Datos("Henry", R.drawable.henry, false));
		listajugadores.add(new Datos("Higuita", R.drawable.higuita, false));
		listajugadores
				.add(new Datos("Hugo Sanchez", R.drawable.hugosanchez, false));
		listajugadores.add(new Datos("Iker Casillas", R.drawable.ikercasillas,
				false));
		listajugadores.add(new Datos("Inzaghi", R.drawable.inzaghi, false));
		listajugadores.add(new Datos("Ivan Zamorano", R.drawable.ivanzamorano,
				false));
		listajugadores.add(new Datos("Javier Zanetti", R.drawable.javierzanetti,
				false));
		listajugadores.add(new Datos("Ji Sung Park", R.drawable.jisungpark,
				false));
		listajugadores.add(new Datos("Joe Hart", R.drawable.joehart, false));
		listajugadores
				.add(new Datos("John Terry", R.drawable.johnterry, false));
		listajugadores.add(new Datos("Juan Mata", R.drawable.juanmata, false));
		listajugadores.add(new Datos("Julen Guerrero",
				R.drawable.julenguerrero, false));
		listajugadores.add(new Datos("Kaka", R.drawable.kaka, false));
		listajugadores.add(new Datos("Klismann", R.drawable.klismann, false));
		listajugadores.add(new Datos("Klose", R.drawable.klose, false));
		listajugadores.add(new Datos("Kluivert", R.drawable.kluivert, false));
		listajugadores.add(new Datos("Kubala", R.drawable.kubala, false));
		listajugadores.add(new Datos("Kyle Walker", R.drawable.kylewalker, false));
		listajugadores.add(new Datos("Laurent Blanc", R.drawable.laurentblanc,
				false));
		listajugadores.add(new Datos("Lilian Thuram", R.drawable.lilianthuram,
				false));
		listajugadores.add(new Datos("Luis Figo", R.drawable.luisfigo, false));
		listajugadores.add(new Datos("Luis Suarez", R.drawable.luissuarez, false));
		listajugadores.add(new Datos("Maicon", R.drawable.maicon, false));
		listajugadores.add(new Datos("Maldini", R.drawable.maldini, false));
		listajugadores.add(new Datos("Maradona", R.drawable.marandona, false));
		listajugadores.add(new Datos("Marcelo Salas", R.drawable.marcelosalas,
				false));
		listajugadores.add(new Datos("Marco Reus", R.drawable.marcoreus, false));
		listajugadores.add(new Datos("Marc Overmans", R.drawable.marcovermans,
				false));
		listajugadores.add(new Datos("Mauro Silva", R.drawable.maurosilva, false));
		listajugadores.add(new Datos("Lionel Messi", R.drawable.messi, false));
		listajugadores.add(new Datos("Michael Essien",
				R.drawable.michaelessien, false));
		listajugadores
				.add(new Datos("Michael Owen", R.drawable.michaelowen, false));
		listajugadores.add(new Datos("Morientes", R.drawable.morientes, false));
		listajugadores.add(new Datos("Paco Buyo", R.drawable.pacobuyo, false));
		listajugadores
				.add(new Datos("Paolo Rossi", R.drawable.paolorossi, false));
		listajugadores.add(new Datos("Pastore", R.drawable.pastore, false));
		listajugadores.add(new Datos("Patrice Evra", R.drawable.patriceevra,
				false));
		listajugadores.add(new Datos("Patrick Vieira", R.drawable.patrickvieira,
				false));
		listajugadores.add(new Datos("Paul Scholes", R.drawable.paulscholes,
				false));
		listajugadores.add(new Datos("Pavel Nedved", R.drawable.pavelnedved,
				false));
		listajugadores.add(new Datos("Pele", R.drawable.pele, false));
		listajugadores.add(new Datos("Petr Cech", R.drawable.petrcech, false));
		listajugadores.add(new Datos("Platini", R.drawable.platini, false));
		listajugadores.add(new Datos("Raul", R.drawable.raul, false));
		listajugadores.add(new Datos("Riquelme", R.drawable.riquelme, false));
		listajugadores.add(new Datos("Rivaldo", R.drawable.rivaldo, false));
		listajugadores.add(new Datos("Roberto Carlos",
				R.drawable.robertocarlos, false));
		listajugadores.add(new Datos("Roberto Baggio",
				R.drawable.robertodibaggio, false));
		listajugadores.add(new Datos("Robinho", R.drawable.robinho, false));
		listajugadores.add(new Datos("Robin Van Persie",
				R.drawable.robinvanpersie, false));
		listajugadores.add(new Datos("Rodolfo Bodipo", R.drawable.rodolfobodipo,
				false));
		listajugadores.add(new Datos("Roger Milla", R.drawable.rogermilla, false));
		listajugadores.add(new Datos("Romario", R.drawable.romario, false));
		listajugadores.add(new Datos("Ronaldinho", R.drawable.ronaldinho, false));
		listajugadores.add(new Datos("Ronald Koeman", R.drawable.ronaldkoeman,
				false));
		listajugadores.add(new Datos("Ronaldo", R.drawable.ronaldo, false));
		listajugadores.add(new Datos("Roy Makaay", R.drawable.roymakaay, false));
		listajugadores.add(new Datos("Rui Costa", R.drawable.ruicosta, false));
		listajugadores.add(new Datos("Ruud Vannistelroy",
				R.drawable.ruudvannistelroy, false));
		listajugadores.add(new Datos("Ryan Giggs", R.drawable.ryangiggs, false));
		listajugadores.add(new Datos("Samir Narsi", R.drawable.samirnarsi, false));
		listajugadores.add(new Datos("Samuel Eto´o", R.drawable.samueleto, false));
		listajugadores.add(new Datos("Santi Cazorla", R.drawable.santicazorla,
				false));
		listajugadores.add(new Datos("Simeone", R.drawable.simeone, false));
		listajugadores.add(new Datos("Edgar Davis", R.drawable.simondavis, false));
		listajugadores.add(new Datos("Alan Shaearer", R.drawable.slanshearer,
				false));
		listajugadores.add(new Datos("Socrates", R.drawable.socrates, false));
		listajugadores.add(new Datos("Solskjaer", R.drawable.solskjaer, false));
		listajugadores.add(new Datos("Steven Gerrard", R.drawable.stevengerrard,
				false));
		listajugadores.add(new Datos("Stoichkov", R.drawable.stoichkov, false));
		listajugadores.add(new Datos("Tomas Muller", R.drawable.thomasmuller,
				false));
		listajugadores.add(new Datos("Toni Kros", R.drawable.tonikros, false));
		listajugadores.add(new Datos("Vagner Love", R.drawable.vagnerlove, false));
		listajugadores.add(new Datos("Valderrama", R.drawable.valderrama, false));
		listajugadores.add(new Datos("Valeron", R.drawable.valeron, false));
		listajugadores.add(new Datos("Veron", R.drawable.veron, false));
		listajugadores.add(new Datos("Vicent Kompany",
				R.drawable.vincentkompany, false));
		listajugadores.add(new Datos("Wayne Rooney", R.drawable.wayneroney,
				false));
		listajugadores.add(new Datos("Wesley Sneijder",
				R.drawable.wesleysneijder, false));
		listajugadores.add(new Datos("Xabi Alonso", R.drawable.xabialonso, false));
		listajugadores.add(new Datos("Xavi Hernandez", R.drawable.xavihernandez,
				false));
		listajugadores.add(new Datos("Yaya Toure", R.drawable.yayatoure, false));
		listajugadores.add(new Datos("Youri Djorkaeff",
				R.drawable.youridjorkaeff, false));
		listajugadores.add(new Datos("Zico", R.drawable.zico, false));
		listajugadores.add(new Datos("Zinedine Zidane",
				R.drawable.zinedinezidane, false));
		listajugadores.add(new Datos("Zlatan Ibrahimovic",
				R.drawable.zlatanibrahimovic, false));
		listajugadores
				.add(new Datos("Luka Modric", R.drawable.lukamodric, false));
		listajugadores.add(new Datos("Toldo", R.drawable.toldo, false));
		listajugadores.add(new Datos("Jordi Alba", R.drawable.jordialba, false));
		listajugadores.add(new Datos("Luis Nani", R.drawable.luisnani, false));
		listajugadores.add(new Datos("Thomas Vermaelen",
				R.drawable.thomasvermaelen, false));
		listajugadores.add(new Datos("Vicotr Valdes", R.drawable.victorvaldes,
				false));
		listajugadores.add(new Datos("Claude Makelele",
				R.drawable.claudemakelele, false));
		listajugadores.add(new Datos("Karim Benzema", R.drawable.bemzema, false));
		listajugadores.add(new Datos("Fabio Coentrao", R.drawable.fabiocoentrao,
				false));
		listajugadores.add(new Datos("Marcelo", R.drawable.marcelo, false));
		listajugadores.add(new Datos("Pepe", R.drawable.pepe, false));

	}

	/**
	 * Draws one question. It works on copies so that removals during the draw leave listajugadores
	 * and botonPreguntas whole for the next question. ArrayList.clone is shallow, so setText on
	 * the copied button references changes the real buttons.
	 */
	private void elijaJugador() {
		/* Hacer una copia de las listas base */
		ArrayList<Datos> chooseList = (ArrayList<Datos>) listajugadores.clone();
		ArrayList<Button> chooseAnswerButtons = (ArrayList<Button>) botonPreguntas.clone();

		/* Hacer random */

		Datos chosenPlayer = chooseList.get((int) Math
				.round(Math.random() * chooseList.size() - 0.5));

		Log.d("wot", chosenPlayer.name);

		while (chosenPlayer.name == "Typ 59") {
			chosenPlayer = chooseList.get((int) Math.round(Math.random()
					* chooseList.size() - 0.5));
		}

		// The picture is set first. The chosen player is then removed from the copy so the same
		// name cannot also be drawn as a wrong answer.
		jugadorImagen.setImageResource(chosenPlayer.resID);

		// Elimino el jugador ya elegido
		chooseList.remove(chosenPlayer);

		// Poner respuesta correcta al azar
		pregunta = (int) Math.round(Math.random()
				* chooseAnswerButtons.size() + 0.5);

		// Poner texto a boton correcto y eliminarlo de la lista
		chooseAnswerButtons.get(pregunta - 1).setText(chosenPlayer.name);

		// pregunta is drawn before any button is removed, so pregunta - 1 is also the index in
		// botonPreguntas that BotonPregunta checks. random * 4 + 0.5 lies in [0.5, 4.5), so
		// rounding gives 1 to 4; for example, 0.3 gives round(1.7) = 2. Removing that button keeps
		// a wrong name from overwriting it.
		chooseAnswerButtons.remove(pregunta - 1);

		// Poner la demas respuestas aleatorias
		int i = 1;

		// Three passes fill the three buttons left in the copy. Each pass takes a random player
		// and a random remaining button and drops both, so no name or button is used twice.
		do {

			// Stops early when the pool runs out of players, which leaves some buttons without a
			// name for this question.
			if (chooseList.size() == 0) // Si se quedan sin jugadores
			{
				break;
			}

			// random * n - 0.5 lies in [-0.5, n - 0.5), and Math.round maps that range onto
			// indexes 0 to n - 1. For example, n = 4 and 0.9 give round(3.1) = 3, and 0.0 gives
			// round(-0.5) = 0.
			Datos wrongPlayer = chooseList.get((int) Math.round(Math.random()
					* chooseList.size() - 0.5));

			// Elimino el jugador ya elegido
			chooseList.remove(wrongPlayer);

			// This is only a position within the buttons still in the copy, not in botonPreguntas.
			// For example, with 2 buttons left, 0.8 gives round(2.1) = 2, the last one.
			int alternateAnswer = (int) Math.round(Math.random()
					* chooseAnswerButtons.size() + 0.5);

			chooseAnswerButtons.get(alternateAnswer - 1).setText(
					wrongPlayer.name);
			chooseAnswerButtons.remove(alternateAnswer - 1);

			i++;
		} while (i <= 3);

		// Clears any button the loop did not reach, so it does not keep the name from the previous
		// question. This only runs after an early break; otherwise the copy is already empty.
		for (int b = 0; b <= chooseAnswerButtons.size() - 1; b++) {
			chooseAnswerButtons.get(b).setText("");
		}
	}

	/**
	 * Scores a tap on one of the four answer buttons and schedules the next question. Taps are
	 * ignored while the previous answer's colours are shown or after time is up.
	 */
	public void BotonPregunta(View view) {

		if (botonactivado && !JuegoParado) {

			botonactivado = false;

			// A view id outside the four buttons leaves respuesta at its previous value.
			switch (view.getId()) {
			case R.id.button4:
				respuesta = 4;
				break;
			case R.id.button3:
				respuesta = 3;
				break;
			case R.id.button2:
				respuesta = 2;
				break;
			case R.id.button1:
				respuesta = 1;
				break;
			default:
				break;
			}

			// Comprobar si respuesta es correcta
			if (respuesta == pregunta) {
				// Subir puntuacion y generar nueva pregunta
				puntos++;
				textopuntos.setText(getString(R.string.puntos) + " "
						+ Integer.toString(puntos));

				// Shows the right button with the buttong background for 200 ms before the next
				// question.
				botonPreguntas.get(pregunta - 1).setBackgroundResource(R.drawable.buttong);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						// The background is restored before elijaJugador runs because elijaJugador
						// assigns a new pregunta; in the other order the wrong button would be
						// reset. botonactivado reopens only after the new names are in place.
						botonPreguntas.get(pregunta - 1).setBackgroundResource(
								R.drawable.buttonestandar);
						elijaJugador();
						botonactivado = true;

					}
				}, 200);

			} else {
				// Restar puntuacion y generar nueva pregunta
				puntos--;
				// The score has no lower bound: a wrong first answer takes it from 0 to -1.
				textopuntos.setText(getString(R.string.puntos) + " "
						+ Integer.toString(puntos));

				// Marks the tapped button with buttonr and the right one with buttong for a full
				// second, longer than after a correct answer.
				botonPreguntas.get(respuesta - 1).setBackgroundResource(
						R.drawable.buttonr);
				botonPreguntas.get(pregunta - 1).setBackgroundResource(
						R.drawable.buttong);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						// As in the correct case, both backgrounds are reset while respuesta and
						// pregunta still point at these buttons, and only then is a new question
						// drawn.
						botonPreguntas.get(respuesta - 1).setBackgroundResource(
								R.drawable.buttonestandar);
						botonPreguntas.get(pregunta - 1).setBackgroundResource(
								R.drawable.buttonestandar);
						elijaJugador();
						botonactivado = true;

					}
				}, 1000);
			}

		}

	}
}
