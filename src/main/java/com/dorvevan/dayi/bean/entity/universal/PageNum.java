/*
 * Adds a total item count and a page number to a Message reply.
 */
package com.dorvevan.dayi.bean.entity.universal;

public class PageNum extends Message{
	public int totalnum;
	public int pagenum;
}
