/*
 * Shows the menu layout and, when BotonJugar runs, starts ActivityQuizScreen through an explicit
 * intent.
 */
package com.daltenix.quizplayerimages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: its one button starts a quiz round.
 */
public class ActivityMain extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);
	}
	
	/**
	 * The single View parameter and void return match the shape Android needs for a click handler.
	 */
	public void BotonJugar(View view) 
	{
		Intent vj = new Intent(this, ActivityQuizScreen.class);
		startActivity(vj);
	}

}
