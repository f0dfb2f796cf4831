// Stand-in for the matti toolkit, which can't be had: the sibling elements
// with one tag.
package matti.xml;

public class ElementIterator
{

	private XmlElement next;
	private final String tag;


//*****************************************************************************

public boolean hasNext()
{
	return next != null;
}

public XmlElement next()
{
	XmlElement current = next;
	next = XmlElement.withTag(current.getNextSibling(), tag);
	return current;
}

//=============================================================================

public ElementIterator(XmlElement first, String tag)
{
	next = first;
	this.tag = tag;
}

}
