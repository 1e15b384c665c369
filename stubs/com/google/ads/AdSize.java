// Stand-in for AdMob's legacy AdSize, handed to custom-event banners.
package com.google.ads;

public class AdSize {
}
