package altalix.basicshapeui;

/**
 * The actions of the shape editor.
 */
public interface AltaLixActions {

}

/* AltaLixActions */
