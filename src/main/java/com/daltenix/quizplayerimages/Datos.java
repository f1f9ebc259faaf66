/*
 * Holds one quiz answer: the name shown on a button, the drawable ID of its picture, and a flag.
 */
package com.daltenix.quizplayerimages;

public class Datos {

	String name;
	int resID;
	boolean isPremium;

	Datos() {

	}

	Datos(String nameArg, int resIDArg, boolean isPremiumArg) {

		name = nameArg;
		resID = resIDArg;
		isPremium = isPremiumArg;

	}

}
