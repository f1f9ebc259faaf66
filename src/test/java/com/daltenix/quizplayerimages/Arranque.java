/*
 * Renders the app's first screen to a PNG without a device. It asks the package manager for the
 * launch intent, builds that activity under Robolectric, draws its decor view onto a bitmap and
 * writes the file under target. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.daltenix.quizplayerimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app as a phone's launcher does and writes its screen to a PNG.
 * Run with mvn test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		// The entry activity comes from the manifest's launcher declaration, so the picture
		// follows whatever the manifest marks as the start screen.
		Intent inicio = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		Class<? extends Activity> clase = Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so the window is laid out and has a
		// nonzero size before it is drawn.
		Activity actividad = Robolectric.buildActivity(clase, inicio).setup().get();

		View pantalla = actividad.getWindow().getDecorView();
		Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
		pantalla.draw(new Canvas(imagen));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		File archivo = new File("target/arranque.png");
		try (FileOutputStream salida = new FileOutputStream(archivo)) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Pantalla: " + archivo.getAbsolutePath());
	}

}
