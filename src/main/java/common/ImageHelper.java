package common;

/**
 * The older app's image helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class ImageHelper {
}
