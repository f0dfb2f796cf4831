// Stand-in for the matti toolkit, which can't be had: a font.
package matti.gui;

import java.awt.Font;

public class GuiFont
{

	public final Font font;


//=============================================================================

public GuiFont(int size)
{
	this("Dialog", Font.PLAIN, size);
}

public GuiFont(String name, int style, int size)
{
	font = new Font(name, style, size);
}

}
