/*
 * Static helpers that turn numbers and distances into display text, normalise strings, copy a
 * stream into a file and delete files or directory trees. The number formatters share one
 * DecimalFormat per pattern, built once when the class loads. The patterns with commas group
 * thousands, and their separator characters follow the default locale's symbols.
 */
package tpms2010.client.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class DataUtil {
	
	/**
	 * Matches what NUMBER_FORMAT_2 prints for zero.
	 */
	public final static String DEFAULT_ZERO_2 = "0.00";
    private final static DecimalFormat NUMBER_FORMAT_2 = new DecimalFormat("###,##0.00");
    /**
     * Same two decimals as NUMBER_FORMAT_2 but without grouping, so 1234.5 gives 1234.50 rather
     * than 1,234.50.
     */
    private final static DecimalFormat NUMBER_FORMAT_2_NO = new DecimalFormat("#####0.00");
    private final static DecimalFormat NUMBER_FORMAT_1 = new DecimalFormat("###,##0.0");
    private final static DecimalFormat NUMBER_FORMAT_3 = new DecimalFormat("###,##0.000");
    private final static DecimalFormat NUMBER_FORMAT_0 = new DecimalFormat("###,##0");
    
    public final static double MILLION = 1000000.00;
    public final static double THOUSAND = 1000.00;
     
    /**
     * Splits metres into a kilometre part and a three-digit metre part joined by a plus sign,
     * padding the metre part with zeros: 12345 gives 12+345, 12045 gives 12+045 and 12005 gives
     * 12+005.
     */
    public static String formatKm(int km){
    	int km1 = km/1000;
    	int km2 = km - (km1*1000);
    	if(km2>=100)
    		return km1 + "+" + km2;
    	else if(km2>=10)
    		return km1 + "+0" + km2;
    	else
    		return km1 + "+00" + km2;    		
    }
    
    /**
     * Null becomes an empty string, so callers can use the result without a null check; other
     * input loses leading and trailing whitespace.
     */
    public static String formatString(String input){
        if (input == null) {
            return new String();
        } else {
            return input.trim();
        }
    }
    
    public static String formatNumber2No(double number){
        return NUMBER_FORMAT_2_NO.format(number);
    }
    
    public static String formatNumber2(double number){
        return NUMBER_FORMAT_2.format(number);
    }
    
    public static String formatNumber3(double number){
        return NUMBER_FORMAT_3.format(number);
    }
    
    /**
     * Drops trailing zero decimals: whole numbers get none (1234.0 gives 1,234), values with one
     * significant decimal get one (12.5 times 10 is whole, so 12.5), and anything else is rounded
     * to two places by NUMBER_FORMAT_2.
     */
    public static String formatNumberx(double number){
    	
    	if(Double.compare(Math.floor(number), number)==0){//////xxx.00
    		return NUMBER_FORMAT_0.format(number);
    	}
    	
    	if (Double.compare(Math.floor(number*10), (number*10))==0){//////xxx.x0
    		return NUMBER_FORMAT_1.format(number);
    	}
    	
		return NUMBER_FORMAT_2.format(number);
    }
    
    public static String formatNumber0(double number){
        return NUMBER_FORMAT_0.format(number);
    }
     
    /**
     * Formats a start and end chainage as kilometre+metre pairs, each part padded to three digits,
     * so 12345 and 15600 give 012+345 - 015+600.
     */
    public static String convertKmStartKmEndToString(int kmStart, int kmEnd){
    	//Km Start
    	int kmStartFirstPart = (int)Math.floor(kmStart/1000);//km first part
    	String strkmStartFirstPart = fillZeroForThreeDigits(kmStartFirstPart);
        	
    	int kmStartSecondPart = kmStart % 1000;  	
    	String strkmStartSecondPart = fillZeroForThreeDigits(kmStartSecondPart);
    	
    	//Km End
    	int kmEndFirstPart = (int)Math.floor(kmEnd/1000);//km first part
    	String strkmEndFirstPart = fillZeroForThreeDigits(kmEndFirstPart);
    	
    	int kmEndSecondPart = kmEnd % 1000; 
    	String strKmEndSecondPart = fillZeroForThreeDigits(kmEndSecondPart);
    	
    	return strkmStartFirstPart+"+"+strkmStartSecondPart+" - "+strkmEndFirstPart+"+"+strKmEndSecondPart;//km 000+000 - 000+000
    }
    
    /**
     * Pads to exactly three characters; input whose text is longer than three, such as a kilometre
     * part of 1234, becomes 000 instead.
     */
    private static String fillZeroForThreeDigits(int input){
    	String inputString = Integer.toString(input);
    	String result;
    	switch(inputString.length()){
	    	case 1: result="00"+inputString; break;
	    	case 2: result="0"+inputString; break;
	    	case 3: result = inputString; break;
	    	default: result="000"; break;
    	}
    	return result;
    }
    
    
    /***
     * Copies the input stream into a file and closes both streams.
     * @param is input stream
     * @param destination file path
     * @throws java.io.IOException
     */
    public static void copy(InputStream is, File destination) throws IOException {
    	// Naming the existing stream in the resource list makes try-with-resources close it too,
    	// after the output stream, even when a read or write throws.
    	try (is; FileOutputStream os = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];
            int bytesRead = is.read(buffer);
            // read returns -1 only at end of stream; otherwise just the first bytesRead bytes are
            // written, since one read may fill the buffer only partly.
            while (bytesRead != -1) {
                os.write(buffer, 0, bytesRead);
                bytesRead = is.read(buffer);
            }
        }
    }
    
    
    /**
     * Delete a file or a directory with all its contents
     * @param file
     */
    public static void delete(File file) {
    	// Children are deleted first because File.delete removes a directory only when it is
    	// empty.
    	if (file.isDirectory()) {
    		File[] files = file.listFiles();
    		// null when the directory cannot be listed
    		if (files != null) {
                for (File fileTemp : files) {
                	DataUtil.delete(fileTemp);
                }
            }
        }
    	file.delete();
    }
}
