// Stand-in for the matti toolkit, which can't be had: reads back what
// XmlFormatter writes.
package matti.xml;

import matti.geom.Outline;
import matti.gui.MColor;

public class ValueParser
{

/**
Reads a colour written as #rrggbb.
**/
public MColor parseColor(String text)
{
	int rgb = Integer.parseInt(text.substring(1), 16);
	return new MColor(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255);
}

/**
Reads the "x,y" pairs of a CPolygon element; null for no element.
**/
public Outline parsePolygon(XmlElement element)
{
	if (element == null)
	{
		return null;
	}
	Outline outline = new Outline();
	String text = element.getText().trim();
	for (String pair : text.length() == 0 ? new String[0] : text.split("\\s+"))
	{
		String[] xy = pair.split(",");
		outline.addPoint(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
	}
	return outline;
}

}
