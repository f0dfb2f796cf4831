package altalix.basicshapeui;

import matti.gui.MColor;

/**
A palette item for general shapes.
**/
public class PaletteItem
{

	/**
	 * Each item gets its own colour instance, so changing one item's default colour does not
	 * affect another.
	 */
	protected MColor color =
		new MColor(MColor.DEFAULT);
	protected String name;


//*****************************************************************************

public MColor getColor()
{
	return color;
}

public String getName()
{
	return name;
}

/**
Sets the color of this item.
**/
public void setColor(MColor value)
{
	color = value;
}
//=============================================================================

public PaletteItem()
{
}

public PaletteItem(String name)
{
	this.name = name;
}

}
