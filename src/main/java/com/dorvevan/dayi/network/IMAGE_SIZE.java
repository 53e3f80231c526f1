package com.dorvevan.dayi.network;

/**
 * Sizes an attachment image is fetched in: RAW is the uploaded file, SMALL its thumbnail beside it,
 * XXLARGE the largest, which is the uploaded file.
 */
public enum IMAGE_SIZE {
	RAW(""), SMALL(".thumb.jpg"), XXLARGE("");

	private final String suffix;

	IMAGE_SIZE(String suffix) {
		this.suffix = suffix;
	}

	public String getFilePath(String filepath) {
		return filepath + suffix;
	}
}
