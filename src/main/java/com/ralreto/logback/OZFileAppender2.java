/*
 * Plain holder for one public file name string, with no behaviour.
 */
package com.ralreto.logback;

public class OZFileAppender2 {
	
	public String fileName;
	
}
