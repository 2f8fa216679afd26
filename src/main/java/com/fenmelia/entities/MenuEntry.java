package com.fenmelia.entities;

/**
 * An entry of a footer or a list menu: the images are theme attribute indexes in a footer and
 * drawable ids in a list, the name is its label.
 */
public class MenuEntry {
	private int image;
	private int imageSelected;
	private String name;

	public MenuEntry(int image, int imageSelected, String name) {
		this.image = image;
		this.imageSelected = imageSelected;
		this.name = name;
	}

	public MenuEntry(int image, String name) {
		this(image, image, name);
	}

	public int getImage() {
		return image;
	}

	public int getImageSelected() {
		return imageSelected;
	}

	public String getName() {
		return name;
	}
}
