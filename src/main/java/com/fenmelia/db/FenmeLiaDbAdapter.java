/*
 * FenmeLiaDbAdapter reads and writes trips and their trip events in two SQLite tables through the
 * inherited fenmeliaDb handle, so open must have run first. Most public methods first call
 * checkFenmeLiaTables, which probes both tables and rebuilds them when a table or column is
 * missing. Reads query ids first and then load each row through getTrip or getTripEvent, and
 * getTrip(int) pulls its events in through getTripEventList. Writes insert when the entity id is 0
 * and otherwise update by id; after an insert they read last_insert_rowid back into the entity.
 * Errors are logged and swallowed, so callers get empty lists, blank entities or unchanged rows
 * instead of exceptions.
 */
package com.fenmelia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.fenmelia.entities.Trip;
import com.fenmelia.entities.TripEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** 
* <p><b>Name</b> FenmeLiaDbAdapter.java</p>
 * <p><b>Description</b>: runs all database functions for the Fenmelia</p>
 */

public class FenmeLiaDbAdapter extends BaseDbAdapter 
{

	/**
	 * reads a list of all trips 
	 * @return list of trips
	 */
	public List<Trip> getTripList() 
	{

		// A rebuild triggered here drops both tables, so every stored row is lost.
		checkFenmeLiaTables();
		List<Trip> tripList =  new ArrayList<Trip>();	

		String sqlString= "select _id from trips order by createtime desc";

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			while ( cursor.moveToNext() )
			{
				// Each id costs a further query in getTrip, which in turn loads that trip's
				// events.
				Trip trip = getTrip(cursor.getInt(0));
				tripList.add(trip);
			}

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
		}
		finally
		{
			try
			{
				// If rawQuery threw, cursor is still null and this close throws, which the catch
				// below logs.
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}

		return tripList;
	}

	/**
	 * read single Trip by ID
	 * @param tripId
	 * @return trip with all data
	 */
	public Trip getTrip(int tripId) 
	{

		// With no matching row, moveToFirst fails, getInt throws and is caught, so this fresh Trip
		// comes back with no column values set.
		Trip trip =  new Trip();				

		String sqlString =
			"select  _id ,name,description,sortid,createtime  "
			+ "from trips   "
			+ "where _id = " +tripId;

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			cursor.moveToFirst(); 
			trip.setId(cursor.getInt(0));
			trip.setName(cursor.getString(1));	
			trip.setDescription(cursor.getString(2));	
			trip.setSortId(cursor.getInt(3));									
			// persistTrip stores createtime as epoch milliseconds, which Date(long) turns back
			// into a date.
			trip.setCreationdate(new Date(cursor.getLong(4)));	
			// Events come back ordered by startdate through getTripEventList.
			trip.setTripEvents(getTripEventList(trip));								

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}

		return trip;
	}

	/**
	 * read  trip by tripevent
	 * @param tripEvent event whose trip is read
	 * @return trip with all data
	 */
	public Trip getTrip(TripEvent tripEvent) 
	{

		checkFenmeLiaTables();
		int tripId = 0;

		// The exists clause matches the trip whose _id equals the event's tripid; _id is the
		// primary key, so at most one row comes back.
		String sqlString =
			"select  a._id   "
			+ "from trips a   "
			+ "where exists (select 'x' from tripevents b "
			+ "where a._id =  b.tripid  "
			+ "  and b._id = " +tripEvent.getId()+")";

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			cursor.moveToFirst(); 
			tripId= cursor.getInt(0);

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
			// With no match, getTrip(0) runs and returns a blank Trip, since SQLite rowids start
			// at 1.
			tripId = 0;
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}
		return getTrip(tripId);
	}	

	/**
	 * write to DB
	 * @param trip trip to insert or update
	 */
	public void persistTrip(Trip trip) 
	{

		try
		{
			checkFenmeLiaTables();

			SQLiteStatement stmt =null;


			String sql="";

			// An id of 0 marks a trip that has not been stored yet.
			if ( trip.getId() == 0 ) 
			{
				sql= "insert into trips (name,description,sortid,createtime ) values (?,?,?,?)";
				// The creation time is stamped only on insert; an update writes back whatever
				// getCreationdate holds.
				trip.setCreationdate(Calendar.getInstance().getTime());
			}
			else
			{
				sql= "update trips  set "
					+ " name = ? , "
					+ "      description = ? , "
					+ "      sortid = ? , "
					+ "      createtime = ?   "
					+ "where _id = "+trip.getId();						
			}	

			stmt = fenmeliaDb.compileStatement(sql);

			// Android's bindString throws on null, so a null name or description aborts the write
			// and the catch logs it.
			stmt.bindString	(1,trip.getName());
			stmt.bindString(2,trip.getDescription());
			stmt.bindLong(3, trip.getSortId());
			// getCreationdate must not be null here; unlike persistTripEvent there is no 0
			// fallback, and a null ends in the catch with nothing written.
			stmt.bindLong(4, trip.getCreationdate().getTime());

			stmt.execute();
			stmt.close();

			if ( trip.getId() == 0 ) 
			{
				// last_insert_rowid belongs to this connection, so it must be read right after
				// execute, before any other insert.
				trip.setId(this.getLastRowid());
			}

		}
		catch (Exception e) 
		{
			Log.e("error", "Fehler", e);
		}
	}

	/**
	 * delete one Trip
	 * @param trip to delete
	 */
	public void deleteTrip(Trip trip) 
	{

		checkFenmeLiaTables();

		SQLiteStatement stmt =null;

		if (trip != null && trip.getId()  >0 )
		{							
			try
			{
				// Only events held in the Trip object's list are deleted; a null list throws in
				// the loop and the trip row itself stays.
				List<TripEvent> eventList = trip.getTripEvents();
				for (TripEvent tripEvent : eventList) 
				{
					this.deleteTripEvent(tripEvent);	
				}
				String sql = "delete from trips where _id = "+ trip.getId();
				stmt = fenmeliaDb.compileStatement(sql);
				stmt.execute();
				stmt.close();
			}
			catch (Exception e) 
			{
				Log.i("error", "Fehler", e);
			}
		}			
	}	

	/**
	 * reads a list of all events of a trip 
	 * @param trip trip whose events are read
	 * @return list of trip events
	 */
	public List<TripEvent> getTripEventList(Trip trip) 
	{

		checkFenmeLiaTables();
		List<TripEvent> eventList =  new ArrayList<TripEvent>();	

		// The trip id is an int appended directly, so it needs no quoting.
		String sqlString= "select _id from tripevents where"
			+" tripid = "+ trip.getId()
			+" order by startdate";

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			while ( cursor.moveToNext() )
			{
				TripEvent tripEvent = getTripEvent(cursor.getInt(0));
				eventList.add(tripEvent);
			}

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}
		return eventList;
	}

	/**
	 * read single TripEvent by ID
	 * @param tripEventId
	 * @return trip event with all data
	 */
	public TripEvent getTripEvent(int tripEventId) 
	{

		checkFenmeLiaTables();

		TripEvent tripEvent =  new TripEvent();				

		String sqlString =
			"select  _id ,name,description,sortid, location, createtime, startdate, enddate  "
			+ "from tripevents   "
			+ "where _id = " +tripEventId;

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			// On a fresh cursor moveToNext moves to the first row; with no row the event keeps its
			// defaults.
			if ( cursor.moveToNext() )
			{
				tripEvent.setId(cursor.getInt(0));
				tripEvent.setName(cursor.getString(1));	
				tripEvent.setDescription(cursor.getString(2));	
				tripEvent.setSortId(cursor.getInt(3));	
				tripEvent.setLocation(cursor.getString(4));	
				// A date saved as null is stored as 0 and reads back as Date(0), the epoch, not as
				// null.
				tripEvent.setCreationdate(new Date(cursor.getLong(5)));												
				tripEvent.setStartdate(new Date(cursor.getLong(6)));												
				tripEvent.setEnddate(new Date(cursor.getLong(7)));
			}

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}

		return tripEvent;
	}

	/**
	 * write to DB
	 * @param trip trip the event belongs to
	 * @param tripEvent event to insert or update
	 */
	public void persistTripEvent(Trip trip, TripEvent tripEvent) 
	{

		checkFenmeLiaTables();

		try
		{

			SQLiteStatement stmt =null;

			String sql="";

			if ( tripEvent.getId() == 0 ) 
			{
				sql= "insert into tripevents"
					+" (name,description,sortid,location,createtime,startdate,enddate, tripid )"
					+ "values (?,?,?,?,?,?,?,?)";
				tripEvent.setCreationdate(Calendar.getInstance().getTime());
			}
			else
			{
				sql= "update tripevents  set "
					+ " name = ? , "
					+ "      description = ? , "
					+ "      sortid = ? , "
					+ "      location = ? , "
					+ "      createtime = ? , "
					+ "      startdate = ? , "
					+ "      enddate = ? , "
					+ "      tripid = ?   "
					+ "where _id = "+tripEvent.getId();						
			}	

			stmt = fenmeliaDb.compileStatement(sql);
			// Null dates become 0 so the bindLong calls always have a value.
			long creationDate=0;
			if ( tripEvent.getCreationdate() != null)
			{
				creationDate= tripEvent.getCreationdate().getTime();
			}
			long startDate=0;
			if ( tripEvent.getStartdate() != null)
			{
				startDate= tripEvent.getStartdate().getTime();
			}								
			long endDate=0;
			if ( tripEvent.getEnddate() != null)
			{
				endDate= tripEvent.getEnddate().getTime();
			}								

			stmt.bindString	(1,tripEvent.getName());
			stmt.bindString(2,tripEvent.getDescription());
			stmt.bindLong(3, tripEvent.getSortId());
			// A null location throws in bindString and the event is not written.
			stmt.bindString(4,tripEvent.getLocation());
			stmt.bindLong(5, creationDate);
			stmt.bindLong(6, startDate);
			stmt.bindLong(7, endDate);
			// The trip must already be stored: an unsaved trip binds tripid 0. On update this can
			// also move the event to another trip.
			stmt.bindLong(8, trip.getId());								

			stmt.execute();
			stmt.close();

			if ( tripEvent.getId() == 0 ) 
			{
				tripEvent.setId(this.getLastRowid());
			}

		}
		catch (Exception e) 
		{
			Log.e("error", "Fehler", e);
		}
	}

	/**
	 * delete one TripEvent
	 * @param tripEvent to delete
	 */
	public void deleteTripEvent(TripEvent tripEvent) 
	{

		SQLiteStatement stmt =null;

		// Ids of 0 or below are never stored rows, so nothing is deleted.
		if (tripEvent != null && tripEvent.getId()  >0 )
		{							
			try
			{
				String sql = "delete from tripevents where _id = "+ tripEvent.getId();
				stmt = fenmeliaDb.compileStatement(sql);
				stmt.execute();
				stmt.close();
			}
			catch (Exception e) 
			{
				Log.i("error", "Fehler", e);
			}
		}			
	}	

	/**
	 * check whether tripEvent and Trips tables existe 
	 * otherwise create them
	 */
	private void checkFenmeLiaTables()
	{
		Cursor 	cursor= null;


		// The probe names every column that is checked. A missing table or column makes the query
		// fail, and only that triggers a rebuild; other failures, such as a locked database, don't.
		String sqlString=
			" Select count(*) from (" 
			+"select count(_id) from  "
			+"(select _id,name, "
			+"        description  from trips)"
			+"  UNION ALL "
			+"select count(_id) from  "
			+"(select _id,name, "
			+"        description, location  from tripevents)"
			+"  ) ";

		boolean createIt=false;

		try
		{					// probe both tables; fails if a table or column is missing

			cursor = fenmeliaDb.rawQuery(sqlString,null);


			cursor.moveToFirst();
			// Moving to and reading the row forces the probe to run inside this try, so its
			// failure reaches the catch.
			cursor.getInt(0);

		}
		catch (Exception e )
		{
			// SQLite reports missing tables and columns as "no such table" or "no such column";
			// any other message leaves createIt false.
			createIt=e.getMessage()!=null && e.getMessage().contains("no such");
		}
		finally
		{
			try
			{
				// The empty catch absorbs the null cursor left when rawQuery threw.
				cursor.close();	
			}
			catch (Exception e ){}				
		}

		if (createIt )
		{
			// Both tables are dropped and recreated, even if only one failed the probe.
			createFenmeLiaTables();
		}			
	}

	/**
	 * create all fenmelia tables
	 */
	private void createFenmeLiaTables()
	{
		try
		{
			// The drop fails when the table does not exist; the failure is ignored so the create
			// still runs.
			fenmeliaDb.execSQL("drop table trips");	
		}
		catch( Exception e) {}

		// Declared DATE, but createtime holds the millisecond longs bound by the persist methods.
		fenmeliaDb.execSQL(	


			"create table trips "
			+" (_id integer primary key autoincrement,  "
			+"  name text , "
			+"  description text , "
			+"  sortid integer, "
			+"  createtime DATE "
			+"      )"
		);		

		fenmeliaDb.execSQL(			
			"create index i_trips_name on trips (name) "
		);		

		try
		{
			fenmeliaDb.execSQL("drop table tripevents");	
		}
		catch( Exception e) {}

		fenmeliaDb.execSQL(	

			"create table tripevents "				
			+" (_id integer primary key autoincrement, tripid integer , "
			+"    name text , "
			+" description text, location text, "
			+"   sortid integer, "
			+" createtime DATE, "
			+"   startdate DATE, "
			+" enddate DATE "
			+"      )"
		);		

		fenmeliaDb.execSQL(			
			"create index i_tripevents_tripid on tripevents (tripid) "
		);		

	}

	/**
	 * get the last Trip
	 * @return trip of the most recent trip or trip event, or an empty trip with id 0
	 */
	public Trip getlastTrip() 
	{

		checkFenmeLiaTables();

		Trip trip= new Trip();		
		trip.setId(0);

		// Event and trip creation times are merged and the newest wins; for example, trip 3
		// created at 1000 and an event of trip 5 created at 2000 give getTrip(5).
		String sqlString = " select tripid, createtime from (select  tripid, createtime  "
			+"from tripevents"
			+" union all"          
			+" select _id as tripid, createtime from trips"                
			+")  "
			+" order by createtime desc ";

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);

			if ( cursor.moveToNext() )
			{
				trip = getTrip(cursor.getInt(0));							
			}				
		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
			trip= new Trip();		
			trip.setId(0);								
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}

		return trip;
	}

	/**
	 * get the last locationText
	 * @return location of the most recent trip event, or an empty string
	 */
	public String getLastLocationText() 
	{

		checkFenmeLiaTables();

		String locationText="";

		// getString returns null for a NULL location, so the result can be null as well as empty.
		String sqlString = " select location from tripevents order by createtime desc ";

		Cursor 	cursor= null;

		try
		{					
			cursor = fenmeliaDb.rawQuery(sqlString, null);

			if ( cursor.moveToNext() )
			{
				locationText = cursor.getString(0);							
			}				
		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + sqlString, e);
			locationText= "";								
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
			}	

		}
		return locationText;

	}

	/**
	 * get ID of last inseret
	 * @return last id
	 */
	private int getLastRowid()
	{

		int returnInt = 0 ; Cursor 	cursor= null;
		// This call sits outside the try, so a failure here propagates to the persist method,
		// whose catch logs it.
		cursor = fenmeliaDb.rawQuery("select last_insert_rowid();", null);

		try
		{					

			// last_insert_rowid yields a single row, so the loop runs once.
			while ( cursor.moveToNext() )
			{
				returnInt = cursor.getInt(0);
			}				

		}
		catch (Exception e) 
		{
			Log.e("error", "fehler bei sql: " + "select last_insert_rowid();", e);
			returnInt = 0;
		}
		finally
		{
			try
			{
				cursor.close();	
			}
			catch (Exception e) 
			{
				Log.e("error", "Fehler", e);
				returnInt = 0;
			}	

		}	
		return returnInt;
	}



}
