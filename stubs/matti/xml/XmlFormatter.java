// Stand-in for the matti toolkit, which can't be had: formats values as XML.
package matti.xml;

import java.io.PrintStream;
import java.util.Locale;

import matti.geom.DPoint;
import matti.geom.Outline;
import matti.gui.MColor;

public class XmlFormatter
{

	private int precision = 3;


//*****************************************************************************

/**
The decimal places of coordinates.
**/
public void setPrecision(int digits)
{
	precision = digits;
}

/**
The colour as #rrggbb; no colour gives an empty text.
**/
public String formatColor(MColor color)
{
	return color == null ? "" :
		String.format("#%02x%02x%02x", color.red, color.green, color.blue);
}

/**
Writes one CPolygon element of "x,y" pairs.
**/
public void writeOutline(PrintStream out, Outline outline)
{
	out.print("<CPolygon>");
	for (int i = 0; i < outline.vertexCount(); i++)
	{
		DPoint p = outline.vertex(i);
		out.print((i == 0 ? "" : " ") + String.format(Locale.ROOT,
			"%." + precision + "f,%." + precision + "f", p.x, p.y));
	}
	out.print("</CPolygon>");
}

}
