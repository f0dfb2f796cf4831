// Stand-in for the matti toolkit, which can't be had: reads an XML document
// and hands it to a subclass.
package matti.xml;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import matti.gui.MApplet;

public abstract class XmlAppletLoader
{

	private final MApplet applet;
	private XmlElement root;


//*****************************************************************************

/**
Reads the document, then calls loadDocument; text that does not parse
leaves no root element.
**/
public void load(Reader reader)
{
	try
	{
		root = new XmlElement(DocumentBuilderFactory.newInstance()
			.newDocumentBuilder().parse(new InputSource(reader))
			.getDocumentElement());
	}
	catch (Exception e)
	{
		root = null;
	}
	loadDocument();
}

protected abstract void loadDocument();

public XmlElement getRootElement()
{
	return root;
}

public MApplet getMApplet()
{
	return applet;
}

//=============================================================================

public XmlAppletLoader(MApplet applet)
{
	this.applet = applet;
}

}
