/*
 * Declares an empty class with no fields or methods.
 */
package tpms2010.client.prediction;

public class RUCResultComponent {
}
