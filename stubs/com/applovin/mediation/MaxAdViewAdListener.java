// Stand-in for AppLovin MAX: MaxAdViewAdListener (banner events).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
