package com.fenmelia.crypt;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Crypter mit MD5 (Algorithmus einstellbar)
 * - Basis-Key - wird bei der Crypt-Bildung vorangestellt
 * - isValidCrypt() - vergleicht mit dem Crypt des aktuellen Zeitstempels sowie eines Minutenintervalls früher und später
 * - Zeitformat - Der Zeitstempel wird mit diesem Format zu einem String gewandelt
 * - Minutenintervall - Intervall, auf den der Zeitstempel abgerundet wird
 */
public class MDCrypt {
	public static final int HEX = 1;
	public static final int INT = 2;

	private String keyString = "dummykey";
	private String algorithm = "MD5";
	private int minutenIntervall = 30;
	private String datumsformat="yyyy.MM.dd-HH:mm";
	private int encoding = HEX;
	final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public MDCrypt() {
	}

	public MDCrypt(int encode) {
		this.encoding = encode;
	}

	public MDCrypt(String key) {
		this.keyString = key;
	}

	public MDCrypt(String key, int encode) {
		this.keyString = key;
		this.encoding = encode;
	}
	/**
	 * Festlegung des Encryptions-Algorithmus
	 * @param algorithm
	 */
	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * Festlegung des Minutenintervalls, auf den immer abgerundet wird
	 * @param minutenIntervall
	 */
	public void setMinutenIntervall(int minutenIntervall) {
		this.minutenIntervall = minutenIntervall;
	}

	private String crypt() throws NoSuchAlgorithmException, DigestException {

		return crypt(keyString);
	}

	public String crypt(String addString) throws NoSuchAlgorithmException,
	DigestException {

		String cryptString = keyString+addString;
		MessageDigest md = MessageDigest.getInstance(algorithm);
		byte keyArray[] = cryptString.getBytes();
		md.update(keyArray);
		byte cryptArray[] = md.digest();
		return (encoding == HEX) ? hexEncode(cryptArray) : intEncode(cryptArray);
	}

	/**
	 * Erzeugt einen Crypt für einen Zeitpunkt
	 * @param inDatum
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */	
	public String crypt(Calendar inDatum) throws NoSuchAlgorithmException,
	DigestException {
		Calendar datum = (Calendar)inDatum.clone();	// MUSS GECLONED sein!
		int min = datum.get(Calendar.MINUTE);
		min = min - (min%minutenIntervall);
		datum.set(Calendar.MINUTE, min);
		SimpleDateFormat formatter = new SimpleDateFormat(datumsformat);
		formatter.setTimeZone(datum.getTimeZone());
		return crypt(formatter.format(datum.getTime()));
	}

	/**
	 * Erzeugt einen Crypt für einen Zeitpunkt + einen zusätzlichen String
	 * @param inDatum
	 * @param addString
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */	
	public String crypt(Calendar inDatum, String addString) throws NoSuchAlgorithmException,
	DigestException {
		Calendar datum = (Calendar)inDatum.clone();	// MUSS GECLONED sein!
		int min = datum.get(Calendar.MINUTE);
		min = min - (min%minutenIntervall);
		datum.set(Calendar.MINUTE, min);
		SimpleDateFormat formatter = new SimpleDateFormat(datumsformat);
		formatter.setTimeZone(datum.getTimeZone());
		
		String cryptString = addString+formatter.format(datum.getTime());
		return crypt(cryptString);
	}


	/**
	 * Prüft ob der übergebene Crypt zum aktuellen Zeitpunkt + Basis-Key passt.
	 * Berücksichtigt wird ein Intervall von minutenIntervall
	 * @param cryptString
	 * @param tz
	 * @return
	 * @throws Exception
	 */
	public boolean isValidCrypt(String cryptString,
			TimeZone tz)
	throws Exception {
		boolean returnValue = false;

		Calendar datum = Calendar.getInstance();

		if (tz != null) {
			datum.setTimeZone(tz);
		}
		

		if ((cryptString == null) || (cryptString.equals(""))) {
			return false;
		}
		int min = datum.get(Calendar.MINUTE);
		min = min - (min%minutenIntervall);
		datum.set(Calendar.MINUTE, min);
		String compareCrypt = crypt(datum);
		
		if (cryptEquals(cryptString, compareCrypt)) {
			returnValue = true;	
		} else {				// Es ist spät geworden - Validieren durch Zeitrückschnellen
			datum.add(Calendar.MINUTE, -minutenIntervall);	// Aktuelles Intervall überspringen
			compareCrypt = crypt(datum);
			if (cryptEquals(cryptString, compareCrypt)) {
				returnValue = true;							// Validiert!
			} else {														// Zurück auf den Anfang
				datum.add(Calendar.MINUTE, minutenIntervall);					
				datum.add(Calendar.MINUTE, minutenIntervall);	// Nächste Intervallschritt überspringen
				compareCrypt = crypt(datum);
				if (cryptEquals(cryptString, compareCrypt)) {
					returnValue = true;							// Validiert!
				}

			}
		}
		return returnValue;
	}

	/**
	 * Prüft ob der übergebene Crypt zum aktuellen Zeitpunkt + Basis-Key + String passt.
	 * Berücksichtigt wird ein Intervall von minutenIntervall
	 * @param cryptString
	 * @param addString
	 * @param tz
	 * @return
	 * @throws Exception
	 */
	public boolean isValidCrypt(String cryptString,
			String addString,
			TimeZone tz)
	throws Exception {
		boolean returnValue = false;

		Calendar datum = Calendar.getInstance();
		if (tz != null) {
			datum.setTimeZone(tz);
		}

		SimpleDateFormat formatter = new SimpleDateFormat(datumsformat);

		if ((cryptString == null) || (cryptString.equals("")) ||
				(addString == null) || (addString.equals(""))) {
			return false;
		}

		int min = datum.get(Calendar.MINUTE);
		min = min - (min%minutenIntervall);
		datum.set(Calendar.MINUTE, min);
		String compareCrypt = crypt(datum, addString);
		
		if (cryptEquals(cryptString, compareCrypt)) {
			returnValue = true;	
		} else {								// Es ist spät geworden - Validieren durch Zeitrückschnellen

			datum.add(Calendar.MINUTE, -minutenIntervall);	// Aktuelles Intervall überspringen
			compareCrypt = crypt(datum, addString);
			if (cryptEquals(cryptString, compareCrypt)) {
				returnValue = true;							// Validiert!
			} else {														// Zurück auf den Anfang
				datum.add(Calendar.MINUTE, minutenIntervall);					
				datum.add(Calendar.MINUTE, minutenIntervall);	// Nächste Intervallschritt überspringen
				compareCrypt = crypt(datum, addString);
				if (cryptEquals(cryptString, compareCrypt)) {
					returnValue = true;							// Validiert!
				}

			}
		}

		return returnValue;
	}

	// Vergleich zweier Crypts mit vom Inhalt unabhängiger Laufzeit
	private static boolean cryptEquals(String a, String b) {
		return MessageDigest.isEqual(a.getBytes(), b.getBytes());
	}

	public final  String intEncode(byte bytes[]) {
		StringBuffer outString = new StringBuffer();
		for (int p = 0; p < bytes.length; p++) {
			outString.append(Byte.toString(bytes[p]));
		}
		return outString.toString();
	}

	// Wandelt ein Byte-Array in einen Hex-String
	public final  String hexEncode(byte bytes[]) {
		int             i = 0;
		StringBuffer    buf = new StringBuffer(bytes.length * 2);

		while (i < bytes.length) {
			buf.append(digits[(bytes[i] & 0xf0) >> 4]);
			buf.append(digits[bytes[i] & 0x0f]);
			i++;
		}
		return buf.toString();
	}
}
