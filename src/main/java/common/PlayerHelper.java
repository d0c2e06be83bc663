package common;

/**
 * The older app's player helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class PlayerHelper {
}
