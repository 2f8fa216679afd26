package com.fenmelia.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A trip with its events. Id 0 marks a trip that is not stored yet.
 */
public class Trip 
{
    private int id = 0;
    private String name = "";
    private String description = "";
    private int sortId = 0;
	private Date creationdate;
	private List<TripEvent> tripEvents = new ArrayList<TripEvent>();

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

	public List<TripEvent> getTripEvents() {
		return tripEvents;
	}

	public void setTripEvents(List<TripEvent> tripEvents) {
		this.tripEvents = tripEvents;
	}

	/**
	 * Reverses the trip's own event list and returns it, so a position in the shown list is also
	 * a position in getTripEvents().
	 */
	public List<TripEvent> getTripEventsRevert() {
		Collections.reverse(tripEvents);
		return tripEvents;
	}
}
