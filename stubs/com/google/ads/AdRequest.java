// Stand-in for the old AdMob SDK's AdRequest, which no registry serves; an ad service is not
// rebuilt here. It only lets the screens' loadAd calls compile and run.
package com.google.ads;

public class AdRequest {

	public AdRequest() {
	}

}
