// Stand-in for the matti toolkit, which can't be had: an element of a read
// XML document.
package matti.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlElement
{

	private final Element element;


//*****************************************************************************

private static XmlElement elementFrom(Node node)
{
	while (node != null && !(node instanceof Element))
	{
		node = node.getNextSibling();
	}
	return node == null ? null : new XmlElement((Element) node);
}

/**
The first child element with the tag, null if none.
**/
public XmlElement getChild(String tag)
{
	return withTag(getFirstChild(), tag);
}

/**
The element, or the first of its next siblings, with the tag; null if none.
**/
static XmlElement withTag(XmlElement from, String tag)
{
	while (from != null && !from.getTagName().equals(tag))
	{
		from = from.getNextSibling();
	}
	return from;
}

public XmlElement getFirstChild()
{
	return elementFrom(element.getFirstChild());
}

public XmlElement getNextSibling()
{
	return elementFrom(element.getNextSibling());
}

public String getTagName()
{
	return element.getTagName();
}

/**
The attribute's value, "" when it is absent.
**/
public String getAttribute(String name)
{
	return element.getAttribute(name);
}

public String getText()
{
	return element.getTextContent();
}

public ElementIterator getChildren(String tag)
{
	return new ElementIterator(getChild(tag), tag);
}

//=============================================================================

public XmlElement(Element element)
{
	this.element = element;
}

}
