// Stand-in for GDT's AdSize.
package com.qq.e.ads;

public enum AdSize {
	BANNER
}
