/*
 * Static holders for page positions, the AmritPaan value, the music flag and a chapter number,
 * reachable from any class in the app.
 */
package com.mirafen.ramayana;

public class Global {
	
	public static Integer PageNo1;
	public static Integer PageNo2;
	public static Integer PageNo3;
	public static Integer PageNo4;
	public static Integer PageNo5;
	public static Integer PageNo6;
	public static Integer PageNo7;
	public static Integer AmritPaan;
	public static Integer MusicOn;
	public static Integer Chapter;

	public static void main(String[] args) {
	}

}
