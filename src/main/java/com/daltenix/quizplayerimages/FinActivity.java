/*
 * Shows the score a finished round passed in and offers two ways out. Its button starts a new
 * ActivityQuizScreen. Back and BotonVolverMenu both start ActivityMain and close this screen.
 */
package com.daltenix.quizplayerimages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class FinActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fin);
		
		
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		// Reads the score that ActivityQuizScreen's onFinish puts in the intent; the value may be
		// negative.
		int puntos = getIntent().getExtras().getInt("puntos");
		
		TextView puntuacion=findViewById(R.id.textViewFin);
		
		puntuacion.setText(getString(R.string.fin1) + " " + String.valueOf(puntos) + " " + getString(R.string.fin2));
			
		Button button=findViewById(R.id.buttonVolver);		
		button.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				//Empezar el juego
				Intent vj = new Intent(FinActivity.this,ActivityQuizScreen.class);
				startActivity(vj);
			}	 
		});
					
	}
	
	@Override
    public void onBackPressed() {
        // Finishing after the start keeps back from returning to this score screen.
        Intent x = new Intent(this, ActivityMain.class);
        startActivity(x);
        finish();
    }
	
	public void BotonVolverMenu(View view) 
	{
		 Intent x = new Intent(this, ActivityMain.class);
	     startActivity(x);
	     finish();
	}

}
