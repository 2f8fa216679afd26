/*
 * Holds one trip event's texts, sort key and three dates, and formats start and end for plain text
 * and HTML with the locale's DateFormat. An end date that is null or at time 0 marks an event
 * without end and switches each combined formatter to a start-only form. The private helpers turn
 * a missing or non-positive date into " - ".
 */
package com.fenmelia.entities;

import com.fenmelia.i18n.Texte;

import java.text.DateFormat;
import java.util.Date;

public class TripEvent 
{
    /**
     * Text fields start as empty strings rather than null, while the three dates stay null until
     * set.
     */
    private int id = 0;
    private String name = "";
    private String description = "";
    private String location = "";
    private int sortId = 0;
	private Date creationdate;
	private Date startdate;
	private Date enddate;
    
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	
	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public Date getCreationdate() {
		return creationdate;
	}

	public void setCreationdate(Date date) {
		this.creationdate = date;
	}

	public Date getStartdate() {
		return startdate;
	}

	public String getStartdateAsString() {
		return dateAsString(startdate, DateFormat.SHORT);
	}

	public String getStarttimeAsString() {
		return timeAsString(startdate, DateFormat.SHORT);
	}

	public void setStartdate(Date start) {
		this.startdate = start;
	}

	public Date getEnddate() {
		return enddate;
	}

	public String getEnddateAsString() {
		return dateAsString(enddate, DateFormat.SHORT);
	}

	public String getEndtimeAsString() {
		return timeAsString(enddate, DateFormat.SHORT);
	}

	public void setEnddate(Date end) {
		this.enddate = end;
	}
	
	/**
	 * Without an end date this gives date, " - ", then the time with its leading space; a negative
	 * end time is not caught by the check and takes the labelled branch, where the end prints as "
	 * - ".
	 */
	public String getFromToString(Texte t) {
		String returnString = "";
		if (enddate == null || enddate.getTime() == 0) {
			returnString = getStartdateAsString() + " - " + getStarttimeAsString();
		} else {
			returnString = t.FROM + ": " + getStartdateAsString() + " - " + getStarttimeAsString() + " " + t.TO + ": " + getEnddateAsString() + " - " + getEndtimeAsString();
		}

		return returnString;
	}

	/**
	 * Without an end date the start date uses the LONG format and carries no label, unlike the
	 * labelled SHORT form used when an end exists.
	 */
	public String getFromHtml(Texte t) {
		String returnString = "";
		if (enddate == null || enddate.getTime() == 0) {
			returnString = dateAsString(startdate, DateFormat.LONG) + " - " + timeAsString(startdate, DateFormat.SHORT);
		} else {
			// Label mit fester Breite, Leerzeichen als &nbsp;
			returnString = String.format("%-8s", t.START + ":").replaceAll(" ", "&nbsp;");
			returnString += getStartdateAsString() + " - " + getStarttimeAsString();
		}
		
		
		return returnString;
	}

	
	public String getToHtml(Texte t) {
		String returnString = "";
		if (enddate == null || enddate.getTime() == 0) {
			returnString = "";
		} else {
			// Label mit fester Breite, Leerzeichen als &nbsp;
			returnString = String.format("%-8s", t.END + ":").replaceAll(" ", "&nbsp;");
			returnString += getEnddateAsString() + " - " + getEndtimeAsString();
		}
		return returnString;
	}

	/**
	 * The fallback " - " covers null dates and any time of 0 or earlier.
	 */
	private String dateAsString(Date date, int format) {
		String returnString = " - ";
        if (!(date == null) && date.getTime() > 0) {
        	returnString = DateFormat.getDateInstance(format).format(date);
        }
		return returnString;
	}

	/**
	 * Unlike dateAsString, a formatted time gets a leading space.
	 */
	private String timeAsString(Date date, int format) {
		String returnString = " - ";
        if (!(date == null) && date.getTime() > 0L) {	
        	returnString = " " + DateFormat.getTimeInstance(format).format(date);
        }
		return returnString;
	}
}
