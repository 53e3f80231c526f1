package com.dorvevan.dayi.utils.ubb2html;

/**
 * A tag handler interface. Implement this interface to allow your own project code to create its own tags to convert to HTML.
 */
public interface UBBTagHandler {
	
	/**
	 * Parses a tag's read attributes.
	 * 
	 * @param tag		A tag, such as <code>[tag name1="arg1" name2="arg2"]</code>
	 * @param closed	Whether the tag is closed or not.
	 * 
	 * @return			An array that contains the attributes of the tag.
	 */
	public String[] parseTag(String tag, boolean closed);

	/**
	 * Composes an HTML tag using the given array of attributes.
	 * 
	 * @param tagName	The tag name, such as "div".
	 * @param args		The arguments to be translated to html tags.
	 * @param innerHTML	The content inside the tag.
	 * @param closed	Whether or not the tag has been closed.
	 * 
	 * @return			An HTML compatible tag.
	 */
	public String compose(String tagName, String[] args, String innerHTML, boolean closed);
}
