/*
 * Integer codes that choose the interstitial source, plus shared mutable state for banner display
 * and the start-up delay.
 */
package com.pp.sdk;

public class Constants {
	public final static  int DA_NULL    = 0;
	public final static  int DA_PP      = 1;
	public final static  int DA_SELF    = 2;
	public final static  int DA_DAFAULT = 3;
	public final static  int DA_GDT     = 3;

	public static int isShow_banner = -1;
	public static int DELAY_MIN  = 0;
	public static long LOGIN_TS = 0;
}
