/*
 * Shows and edits one trip's itinerary, held in _timeList as ordered TripData lines with sites,
 * departure and arrival times, distance, travel minutes and stay minutes, plus title and date
 * lists taken from server replies. onCreateView first restores the last saved line from the local
 * SQLite table trip and then applies arguments from the title and site list fragments. It then
 * either opens the title list or asks the server for the trip and draws it. Editors opened from
 * row taps change lines in memory, mark each with an action ("insert", "update", "delete"),
 * re-time the following lines and send the lines one after another. The reply to the last send
 * replaces _timeList and redraws the screen. _intCurrent is the shared line index that the request
 * builders and the save read, so callers set it just before those calls.
 */
package xyz.garrerio.tripplan.ui.home

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.net.URLEncoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import xyz.garrerio.tripplan.R
import xyz.garrerio.tripplan.databinding.FragmentHomeMainBinding

/**
 * Argument keys that newInstance writes; onCreate reads ARG_PARAM1 back into param1.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeMainFragment : Fragment() {
	private var param1: String? = null
	private var param2: String? = null
	/**
	 * Name of the fragment that opened this one, or "none"; onCreateView compares it with
	 * "HomeFragment", "SiteListFragment" and "TitleListFragment" to pick which argument values to
	 * apply.
	 */
	private var _previous_fragment: String = "none"
	/**
	 * User id put into every request and into the saved SQLite row. Later sources win: first the
	 * "userid" argument in onCreate, then the SQLite row, then the HomeFragment or
	 * TitleListFragment values in onCreateView.
	 */
	private var _strUserId: String = "none"
	/**
	 * Values handed back by SiteListFragment: the line index, the id of the text view to refill
	 * and the chosen site. _strFromSiteListFlagment_strSite stays "none" when none was sent, which
	 * skips the reopen step in onCreateView.
	 */
	private var _intFromSiteListFlagment_Current: Int = 0
	private var _lonFromSiteListFlagment_textViewID: Long = 0
	private var _strFromSiteListFlagment_SiteName: String? = null
	private var _strFromSiteListFlagment_UserId: String? = null
	private var _strFromSiteListFlagment_strSite: String? = null
	/**
	 * Title and date chosen in TitleListFragment, read together with the year, month and day
	 * fields below. The month is a zero-based Calendar.MONTH value, the same form
	 * voiOpenTitleListFragment sends.
	 */
	private var _strFromTitleistFlagment_strTitle: String? = null
	private var _strFromTitleistFlagment_UserId: String? = null
	private var _intFromSiteListFlagment_intYear: Int = 0
	private var _intFromSiteListFlagment_intMonth: Int = 0
	private var _intFromSiteListFlagment_intDay: Int = 0
	/**
	 * Itinerary lines in display order, shared with TripAdapter and the dialog listeners. Index 0
	 * is read in many places, so each path that rebuilds the list from a reply re-adds one blank
	 * TripData when the reply count is 0.
	 */
	var _timeList: ArrayList<TripData> = ArrayList()
	val _titleList = mutableListOf<TitleSpinnerItem>()
	/**
	 * Entries for DateListDialog: the dates from the last reply, followed by two command entries
	 * that HomeMainFragmentDateListener matches by string.
	 */
	val _dateList = mutableListOf<String>()
	/**
	 * Distance records for the current departure and arrival pair, refilled by
	 * booJsonStringToDistanceList and handed to DistanceListDialog.
	 */
	val _distanceList = ArrayList<DistanceData>()
	/**
	 * True while the RecyclerView still needs its divider. It is set back to true before this
	 * fragment is replaced, so the next view gets a divider too.
	 */
	var _booOnlyOneTime = true
	private var _booDataBaseSuccess = false
	var _databaseHelper: DatabaseHelper? = null
	var _strTimeInputSelect: String = "dummy"
	/**
	 * Position of the last tapped row, set by the adapter's click listener.
	 */
	var _intSavedPosition: Int? = null
	var _openDdialog: Boolean = false
	/**
	 * Index of the line that strMakePostData, voiSaveInSQLite, voiShowList, voiInputDate,
	 * voiEditTimeList and strMakePostDataKiro read. Callers set it just before those calls, and
	 * several reset it to 0 afterwards.
	 */
	var _intCurrent: Int = 0
	var _binding: FragmentHomeMainBinding? = null
	/**
	 * Throws while _binding is null, that is, before onCreateView inflates the layout.
	 */
	private val binding get() = _binding!!
	/**
	 * Root view kept for the findViewById lookups in voiShowTotal.
	 */
	var _root: View? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Every back press saves the current line to SQLite. The callback is enabled and does
		// nothing else, so the press is consumed here and does not pop the back stack.
		activity?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				voiSaveInSQLite()
			}
		})
		// All argument sets are read, whoever the sender was. Keys that were not sent fall back to
		// "none", " " or 0, and onCreateView decides which of the values to use.
		arguments?.let {
			param1 = it.getString(ARG_PARAM1, " ")
			param2 = it.getString("strSite", " ")
			_previous_fragment = it.getString("previous_fragment", "none")
			_strFromSiteListFlagment_UserId = it.getString("HomeMainFlagment_strUserId", "none")
			_strFromSiteListFlagment_SiteName = it.getString("HomeMainFlagment_strSite", "none")
			_lonFromSiteListFlagment_textViewID = it.getLong("HomeMainFlagment_textViewID", 0)
			_intFromSiteListFlagment_Current = it.getInt("HomeMainFlagment_intCurrent", 0)

			_strFromSiteListFlagment_strSite = it.getString("SiteListFragment_strSite", "none")
			// A missing "userid" gives " ", and toString keeps the field non-null.
			_strUserId = arguments?.getString("userid", " ").toString()

			_strFromTitleistFlagment_UserId = it.getString("TitleListFragment_strUserId", "none")
			_strFromTitleistFlagment_strTitle = it.getString("TitleListFragment_strTitle", "none")
			_intFromSiteListFlagment_intYear = it.getInt("TitleListFragment_intYear", 0)
			_intFromSiteListFlagment_intMonth = it.getInt("TitleListFragment_intMonth", 0)
			_intFromSiteListFlagment_intDay = it.getInt("TitleListFragment_intDay", 0)
		}
		// Keep at least one line so that index 0 is always valid
		_timeList.add(TripData())
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentHomeMainBinding.inflate(inflater, container, false)
		val root:View = binding.root
		_root = root
		// The helper is created once per fragment instance and reused when the view is created
		// again. The !! throws if the fragment has no context.
		_databaseHelper = _databaseHelper ?: context?.let { DatabaseHelper(it) }!!
		// The saved row is loaded before the arguments below are applied, so TitleListFragment
		// values override the restored title, date and user id.
		_booDataBaseSuccess = voiReadFromSQLite()

		voiInputTripTitleClick()
		voiImgTitleListClick()
		// root.findViewById returns the first view with this id in the layout; the same id is
		// given a header label at the end of this method.
		voiTexDepartureClick(root.findViewById<TextView>(R.id.texDeparture))
		voiTripDateClick()

		if (_previous_fragment.equals("HomeFragment")) {
			_strUserId = arguments?.getString("userid", " ").toString()
		}

		if (_previous_fragment.equals("SiteListFragment")) {
			Log.d("mylog", "_strFromSiteListFlagment_UserId" + _strFromSiteListFlagment_UserId)
			Log.d("mylog", "_strFromSiteListFlagment_SiteName" + _strFromSiteListFlagment_SiteName)
			Log.d("mylog", "_lonFromSiteListFlagment_textViewID" + _lonFromSiteListFlagment_textViewID)
			Log.d("mylog", "_intFromSiteListFlagment_Current" + _intFromSiteListFlagment_Current)
		}
		if (_previous_fragment.equals("TitleListFragment")) {
			_strUserId = _strFromTitleistFlagment_UserId.toString()
			_timeList[0]._strTitle = _strFromTitleistFlagment_strTitle.toString()
			val calTitle = Calendar.getInstance()
			calTitle.set(Calendar.YEAR, _intFromSiteListFlagment_intYear)
			calTitle.set(Calendar.MONTH, _intFromSiteListFlagment_intMonth)
			calTitle.set(Calendar.DATE, _intFromSiteListFlagment_intDay)
			calTitle.set(Calendar.HOUR_OF_DAY, 0)
			calTitle.set(Calendar.MINUTE, 0)
			calTitle.set(Calendar.SECOND, 0)
			calTitle.set(Calendar.MILLISECOND, 0)
			_timeList[0]._calTripDate= calTitle
			_intCurrent = 0
		}
		Log.d("mylog", "---------------------------------------------------")
		Log.d("mylog", "_previous_fragment=> " + _previous_fragment)
		Log.d("mylog", "_strUserId => " + _strUserId)
		Log.d("mylog", "_intCurrent => " + _intCurrent)
		Log.d("mylog", "_timeList[0]._strUserId =>" + _timeList[0]._strUserId)
		Log.d("mylog", "_timeList[0]._strAction =>" + _timeList[0]._strAction)
		Log.d("mylog", "_timeList[0]._strTitle =>" + _timeList[0]._strTitle)
		Log.d("mylog", "_timeList[0]._calTripDate =>" + _timeList[0]._calTripDate.get(Calendar.YEAR) + "/" + (_timeList[0]._calTripDate.get(Calendar.MONTH)+1) + "/" + _timeList[0]._calTripDate.get(Calendar.DATE))
		Log.d("mylog", "_timeList[0]._strDeparture =>" + _timeList[0]._strDeparture)
		Log.d("mylog", "_timeList[0]._strArrival =>" + _timeList[0]._strArrival)
		Log.d("mylog", "_timeList[0]._intStayMinutes =>" + _timeList[0]._intStayMinutes)
		Log.d("mylog", "_timeList.size=>" + _timeList.size)
		Log.d("mylog", "---------------------------------------------------")
		if (_timeList[0]._strTitle == "新規旅行タイトル入力") {
			voiOpenTitleListFragment()
		} else {
			asyncExecute("none", "dummy", "Display")
		}
		// Back from SiteListFragment, the saved line index and view id reopen the site dialog on
		// that view, with the picked site already in its text.
		if (_strFromSiteListFlagment_strSite!="none") {
			_intCurrent = _intFromSiteListFlagment_Current
			val textView = root.findViewById<TextView>(_lonFromSiteListFlagment_textViewID.toInt())
			textView.text = _strFromSiteListFlagment_strSite
			// voiItemDialog copies textView.text into its arguments now, so resetting the header
			// labels below does not change what the dialog shows.
			voiItemDialog(textView, _intFromSiteListFlagment_Current)
		}

		root.findViewById<TextView>(R.id.texDeparture).text = getString(R.string.departuer_site)
		root.findViewById<TextView>(R.id.texArrival).text = getString(R.string.arrival_site)
		return root
	}
	/**
	 * Each pause, including when another fragment replaces this one, writes the current line to
	 * SQLite so that onCreateView can restore it.
	 */
	override fun onPause() {
		super.onPause()
		Log.d("mylog", "onPause.voiSaveInSQLite()")
		voiSaveInSQLite()
	}

	/**
	 * Keeps one snapshot row with id 0: that row is deleted, then the line at _intCurrent is
	 * inserted with id 0. _intCurrent itself goes in the "current" column, so voiReadFromSQLite
	 * can put the line back at the same index. Dates are stored as year/month/day and times as
	 * year/month/day hour:minute:00, the forms the read-back parsers split. Without a helper,
	 * every call here is skipped through the safe calls.
	 */
	fun voiSaveInSQLite() {
		val db: SQLiteDatabase? = _databaseHelper?.getWritableDatabase()
		val sqlDelete = "DELETE FROM trip WHERE id = ?"
		val stmtDelete: SQLiteStatement? = db?.compileStatement(sqlDelete)
		stmtDelete?.bindLong(1, 0)
		stmtDelete?.executeUpdateDelete()
		val sqlInsert = "INSERT INTO trip (id, title, trip_date, num , departure, arrival, departure_time, arrival_time, distance_kiro, transfer_minutes, stay_minutes, memo,userID, 'current') VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
		val stmt: SQLiteStatement? = db?.compileStatement(sqlInsert)
		stmt?.bindLong(1, 0)
		stmt?.bindString(2, _timeList[_intCurrent]._strTitle)
		stmt?.bindString(3, strCalenderToYMD(_timeList[_intCurrent]._calTripDate))
		stmt?.bindLong(4, _timeList[_intCurrent]._intNum.toLong())
		stmt?.bindString(5, _timeList[_intCurrent]._strDeparture)
		stmt?.bindString(6, _timeList[_intCurrent]._strArrival)
		stmt?.bindString(7, strCalenderToYMDHM(_timeList[_intCurrent]._calDepartureTime))
		stmt?.bindString(8, strCalenderToYMDHM(_timeList[_intCurrent]._calArrivalTime))
		stmt?.bindLong(9, _timeList[_intCurrent]._intDistanceKiro.toLong())
		stmt?.bindLong(10, _timeList[_intCurrent]._intTransferMinutes.toLong())
		stmt?.bindLong(11, _timeList[_intCurrent]._intStayMinutes.toLong())
		stmt?.bindString(12, _timeList[_intCurrent]._strMemo)
		stmt?.bindString(13, _strUserId)

		stmt?.bindLong(14, _intCurrent.toLong())
		stmt?.executeInsert()
	}
	override fun onDestroy() {

		_databaseHelper?.close()
		super.onDestroy()

	}
	fun voiReadFromSQLite() : Boolean {
		try {
			val db: SQLiteDatabase? = _databaseHelper?.getWritableDatabase()
			val sqlSelect = "SELECT * FROM trip"
			val cursor: Cursor? = db?.rawQuery(sqlSelect, null)
			if (cursor != null) {
				while (cursor.moveToNext()) {
					var indexTemp = cursor.getColumnIndex("current")
					_intCurrent = cursor.getInt(indexTemp)
					if (_intCurrent >= _timeList.size) {
						_intCurrent = 0
					}
					indexTemp = cursor.getColumnIndex("id")
					_timeList[_intCurrent]._intId = (cursor.getInt(indexTemp))
					indexTemp = cursor.getColumnIndex("title")
					_timeList[_intCurrent]._strTitle = cursor.getString(indexTemp)
					indexTemp = cursor.getColumnIndex("trip_date")
					var strTemp = cursor.getString(indexTemp)
					_timeList[_intCurrent]._calTripDate = calStringYMDtoCalender(strTemp)
					indexTemp = cursor.getColumnIndex("num")
					_timeList[_intCurrent]._intNum = cursor.getInt(indexTemp)

					indexTemp = cursor.getColumnIndex("departure")
					_timeList[_intCurrent]._strDeparture = cursor.getString(indexTemp)
					indexTemp = cursor.getColumnIndex("arrival")
					_timeList[_intCurrent]._strArrival = cursor.getString(indexTemp)
					indexTemp = cursor.getColumnIndex("departure_time")
					strTemp = cursor.getString(indexTemp)
					_timeList[_intCurrent]._calDepartureTime = calStringYMDHMStoCalender(strTemp)
					indexTemp = cursor.getColumnIndex("arrival_time")
					strTemp = cursor.getString(indexTemp)
					_timeList[_intCurrent]._calArrivalTime = calStringYMDHMStoCalender(strTemp)
					indexTemp = cursor.getColumnIndex("distance_kiro")
					_timeList[_intCurrent]._intDistanceKiro = cursor.getInt(indexTemp)
					indexTemp = cursor.getColumnIndex("transfer_minutes")
					_timeList[_intCurrent]._intTransferMinutes = cursor.getInt(indexTemp)
					indexTemp = cursor.getColumnIndex("stay_minutes")
					_timeList[_intCurrent]._intStayMinutes = cursor.getInt(indexTemp)
					indexTemp = cursor.getColumnIndex("memo")
					_timeList[_intCurrent]._strMemo = cursor.getString(indexTemp)
					indexTemp = cursor.getColumnIndex("userID")
					_strUserId = cursor.getString(indexTemp)
				}
				cursor.close()
			} else {
				// The cursor is null here only when there is no helper or database.
				Toast.makeText(
					context, "no data from Dbs", Toast.LENGTH_LONG
				).show()
			}
			if (_intCurrent >= _timeList.size) {
				_intCurrent = 0
			}
			return true
		} catch (e: Exception) {
			Log.d("mylog", "detabaseError" + e)
			return false
		}
	}
	/**
	 * Tapping the departure header opens the title list, the same as the title-list image does.
	 */
	private fun voiTexDepartureClick(texDeparture: TextView?) {
		texDeparture?.setOnClickListener {
			voiOpenTitleListFragment()
		}
	}

	private fun voiOpenTitleListFragment() {
		val transaction = parentFragmentManager.beginTransaction()
		transaction.setReorderingAllowed(true)
		transaction.addToBackStack("List")
		val bundle = Bundle().apply {
			putString("HomeMainFlagment_strUserId", _strUserId)
			putString("HomeMainFlagment_strTitle", _timeList[0]._strTitle)
			val calDate: Calendar = _timeList[0]._calTripDate
			putInt("HomeMainFlagment_intYear", calDate.get(Calendar.YEAR))
			putInt("HomeMainFlagment_intMonth", calDate.get(Calendar.MONTH))
			putInt("HomeMainFlagment_intDay", calDate.get(Calendar.DATE))
		}
		// A new view is built when this fragment returns, so its RecyclerView needs the divider
		// again.
		_booOnlyOneTime = true
		transaction.replace(R.id.fragmentContainerView, TitleListFragment::class.java, bundle)
		transaction.commit()
	}
	private fun voiTripDateClick() {
		_binding?.texTripDate?.setOnClickListener {
			// The dialog is passed _dateList. The listener is assigned after show, which only
			// schedules the dialog, so it is in place before any choice can be made.
			val dateListDialog: DateListDialog = DateListDialog(_dateList)
			dateListDialog.show(childFragmentManager, "titleListDialog")
			dateListDialog.listener = HomeMainFragmentDateListener(this)
		}
	}

	/**
	 * Parses a year-month-day string with '-' separators into midnight of that day. The month is
	 * made zero-based, so "…-4-9" sets Calendar.MONTH to 3. If a part is not a number, a toast is
	 * shown and the current time is returned. Fewer than three parts throw
	 * IndexOutOfBoundsException.
	 */
	fun calyyyyMMDDToCalender(strDate: String): Calendar {

		var strArr = strDate.split("-")
		var intYear = strArr[0].toIntOrNull()
		var intMonth = strArr[1].toIntOrNull()
		var intDay = strArr[2].toIntOrNull()
		var calTrip = Calendar.getInstance()
		if (intYear != null && intMonth != null && intDay != null) {
			calTrip.set(Calendar.YEAR, intYear)
			calTrip.set(Calendar.MONTH, intMonth - 1)
			calTrip.set(Calendar.DATE, intDay)
			calTrip.set(Calendar.HOUR_OF_DAY, 0)
			calTrip.set(Calendar.MINUTE, 0)
			calTrip.set(Calendar.SECOND, 0)
			calTrip.set(Calendar.MILLISECOND, 0)
		} else {
			Toast.makeText(context, "toIntOrNull() return null", Toast.LENGTH_LONG).show()
		}
		return calTrip.clone() as Calendar
	}

	/**
	 * Opens a date picker preset to the current line's date. The old date is formatted before the
	 * line changes, because "change" sends it as old_title and old_date in an "update_date"
	 * request. "add" sends the current line with the new date as "insert". Any other strFunction
	 * only changes the date in memory. The picked date keeps the current clock time, since its
	 * Calendar comes from getInstance.
	 */
	fun voiInputDate(strFunction: String) {

		val intYear: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.YEAR)
		val intMonth: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.MONTH)
		val intDay: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.DATE)
		context?.let {
			val datePickerDialog = DatePickerDialog(
				it,
				{ view, year, month, dayOfMonth ->
					val strTitleDateOld = strCalenderToYMD(_timeList[_intCurrent]._calTripDate)
					val calTripDate = Calendar.getInstance()
					calTripDate.set(Calendar.YEAR, year)
					calTripDate.set(Calendar.MONTH, month)
					calTripDate.set(Calendar.DATE, dayOfMonth)
					_timeList[_intCurrent]._calTripDate = calTripDate
					if (strFunction == "change") {
						asyncExecute("update_date", strTitleDateOld, "Display")
					}
					if (strFunction == "add") {
						asyncExecute("insert", "dummy", "Display")
					}
				},
				intYear, intMonth, intDay
			)

			datePickerDialog.show()
		}
	}

	private fun voiInputTripTitleClick() {
		// EditTitleDialog is preset with the shown title; TripTitleDialogListener receives the
		// result together with this fragment.
		val texTripTitle: TextView? = _binding?.texTripTitle
		texTripTitle?.setOnClickListener {
			val bundle: Bundle = Bundle().apply {
				putString("title", getString(R.string.trip_title))
				putString("data", texTripTitle.text.toString())
			}
			val editTitleDialog: EditTitleDialog = EditTitleDialog()

			editTitleDialog.setArguments(bundle)

			editTitleDialog.show(childFragmentManager, "editTitleDialog")
			editTitleDialog.dialogListenner = TripTitleDialogListener(texTripTitle, this)
		}
	}

	fun voiCopyTitle() {
		for (i in 0.._timeList.size - 1) {
			_timeList[i]._strTitle = _timeList[i]._strTitle + "コピー"
		}
		_intCurrent = 0
		val intEndIndex: Int = _timeList.size - 1
		asyncExecuteRepeat("insert", "dummy", intEndIndex)
	}

	private fun voiImgTitleListClick() {
		_binding?.imgTitleList?.setOnClickListener {
			voiOpenTitleListFragment()
		}
	}

	/**
	 * Builds the request from the line at _intCurrent, posts it on the IO dispatcher, then parses
	 * the reply back on the main thread. lifecycleScope starts on Dispatchers.Main.immediate, so
	 * when this is called from the main thread the request text is built before the method
	 * returns. A caller may therefore change _intCurrent right afterwards. The coroutine is
	 * cancelled if the fragment is destroyed first.
	 */
	fun asyncExecute(strAction: String, strArg: String, strNoDisplay: String) {
		lifecycleScope.launch {
			val strPostData =
				strMakePostData(
					strAction, strArg, strNoDisplay
				)
			val result = backgroundTaskRunner(strPostData)
			postBackGroundTask(
				result
			)
		}
	}

	// Sends the lines from intPosition one after another; the list is redrawn after the last one
	fun asyncExecuteFromHere(intPosition: Int, intSize: Int) {
		lifecycleScope.launch { runAsyncExecuteFromHere(intPosition, intSize) }
	}

	/**
	 * Handles the reply for line intCurrent of a chain that ends at intSize − 1. The next line is
	 * sent only from here, after this reply, so each send waits for the previous one. An empty
	 * reply after a network error does not stop the chain. Example: starting at 1 with intSize 3,
	 * the reply for 1 sends 2, and the reply for 2 is parsed and drawn.
	 */
	fun postBackGroundTaskFromHere(result: String, intCurrent: Int, intSize: Int) {
		// Only the last reply is parsed, when there is one. It replaces `_timeList`, which drops
		// lines sent with action "delete".
		if (intCurrent == intSize - 1 && result.isNotEmpty()) {
			voiJsonStringToTimeList(result)
			voiJsonStringToTitleList(result)
			voiJsonStringToDateList(result)
			if (intJsonStringToCount(result) == 0) {
				_timeList.clear()
				_timeList.add(TripData())
			}
			_intCurrent = 0
			voiShowList()
		}
		if (intCurrent < intSize - 1) {
			asyncExecuteFromHere(intCurrent + 1, intSize)
		}
	}

	// Sends the lines from intCurrent down to 0; the list is redrawn after line 0
	private fun asyncExecuteRepeat(strAction: String, strArg: String, intCurrent: Int) {
		lifecycleScope.launch { runAsyncExecuteRepeat(intCurrent, strAction, strArg) }
	}

	fun postBackGroundTaskRepeat(result: String, intCurrent: Int) {
		if (intCurrent == 0 && result.isNotEmpty()) {
			voiJsonStringToTimeList(result)
			voiJsonStringToTitleList(result)
			voiJsonStringToDateList(result)
			if (intJsonStringToCount(result) == 0) {
				_timeList.clear()
				_timeList.add(TripData())
			}
			_intCurrent = 0
			voiShowList()
		}
		if (intCurrent > 0) {
			if (intCurrent == 1) {
				asyncExecuteRepeat("insert", "dummy", intCurrent - 1)
			} else {
				asyncExecuteRepeat("insert", "dummy", intCurrent - 1)
			}
		}
	}

	/**
	 * Only IOException turns into an empty reply; any other exception from postTripData reaches
	 * the launching coroutine.
	 */
	suspend fun backgroundTaskRunner(postData: String): String {
		return withContext(Dispatchers.IO) {
			// 通信できなかった時は空文字を返す
			try { postTripData(postData) } catch (e: IOException) { Log.d("mylog", "通信エラー", e); "" }
		}
	}

	/**
	 * Form body for line intIndex, using that line's own _strAction, so one chain can mix
	 * "insert", "update" and "delete" lines. Title and site names are URL-encoded as UTF-8. Dates
	 * use the unpadded forms of strCalenderToYMD and strCalenderToYMDHM.
	 */
	fun strMakePostDataFromHere(intIndex: Int): String {
		Log.d("mylog", "strMakePostDataFromHere")
		val builder = StringBuilder().apply {
			append("userID=" + _strUserId)
			append("&action=" + _timeList[intIndex]._strAction)
			append("&id=" + _timeList[intIndex]._intId.toString())
			append("&title=" + URLEncoder.encode(_timeList[intIndex]._strTitle, "utf-8"))
			append("&trip_date=" + strCalenderToYMD(_timeList[intIndex]._calTripDate))
			append("&num=" + _timeList[intIndex]._intNum)
			append("&departure=" + URLEncoder.encode(_timeList[intIndex]._strDeparture, "utf-8"))
			append("&arrival=" + URLEncoder.encode(_timeList[intIndex]._strArrival, "utf-8"))
			append(
				"&departure_time=" + strCalenderToYMDHM(_timeList[intIndex]._calDepartureTime)
			)
			append(
				"&arrival_time=" + strCalenderToYMDHM(_timeList[intIndex]._calArrivalTime)
			)
			append("&distance_kiro=" + _timeList[intIndex]._intDistanceKiro)
			append("&transfer_minutes=" + _timeList[intIndex]._intTransferMinutes)
			append("&stay_minutes=" + _timeList[intIndex]._intStayMinutes)
			append("&memo=" + _timeList[intIndex]._strMemo)
		}
		val strResult = builder.toString()
		return strResult
	}

	/**
	 * Like strMakePostDataFromHere, but with the caller's action, and with strArg sent twice:
	 * URL-encoded as old_title and unencoded as old_date.
	 */
	fun strMakePostDataRepeat(strAction: String, strArg: String, intIndex: Int): String {
		val builder = StringBuilder().apply {
			append("userID=" + _strUserId)
			append("&action=" + strAction)
			append("&old_title=" + URLEncoder.encode(strArg, "utf-8"))
			append("&old_date=" + strArg)
			append("&id=" + _timeList[intIndex]._intId.toString())
			append("&title=" + URLEncoder.encode(_timeList[intIndex]._strTitle, "utf-8"))
			append("&trip_date=" + strCalenderToYMD(_timeList[intIndex]._calTripDate))
			append("&num=" + _timeList[intIndex]._intNum)
			append("&departure=" + URLEncoder.encode(_timeList[intIndex]._strDeparture, "utf-8"))
			append("&arrival=" + URLEncoder.encode(_timeList[intIndex]._strArrival, "utf-8"))
			append(
				"&departure_time=" + strCalenderToYMDHM(_timeList[intIndex]._calDepartureTime)
			)
			append(
				"&arrival_time=" + strCalenderToYMDHM(_timeList[intIndex]._calArrivalTime)
			)
			append("&distance_kiro=" + _timeList[intIndex]._intDistanceKiro)
			append("&transfer_minutes=" + _timeList[intIndex]._intTransferMinutes)
			append("&stay_minutes=" + _timeList[intIndex]._intStayMinutes)
			append("&memo=" + _timeList[intIndex]._strMemo)
		}
		val strResult = builder.toString()
		return strResult
	}

	/**
	 * Form body for the line at _intCurrent. strArg serves as both the old title and the old date:
	 * voiInputDate passes the old year/month/day for "update_date", and the other callers pass
	 * "dummy".
	 */
	private fun strMakePostData(
		strAction: String, strArg: String, strNoDisplay: String
	): String {
		val builder = StringBuilder().apply {
			Log.d("mylog", "strMakePostData")
			append("userID=" + _strUserId)
			append("&action=" + strAction)
			append("&old_title=" + URLEncoder.encode(strArg, "utf-8"))
			append("&old_date=" + strArg)
			append("&id=" + _timeList[_intCurrent]._intId.toString())
			append("&title=" + URLEncoder.encode(_timeList[_intCurrent]._strTitle, "utf-8"))
			append("&trip_date=" + strCalenderToYMD(_timeList[_intCurrent]._calTripDate))
			append("&num=" + _timeList[_intCurrent]._intNum)
			append("&departure=" + URLEncoder.encode(_timeList[_intCurrent]._strDeparture, "utf-8"))
			append("&arrival=" + URLEncoder.encode(_timeList[_intCurrent]._strArrival, "utf-8"))
			append(
				"&departure_time=" + strCalenderToYMDHM(_timeList[_intCurrent]._calDepartureTime)
			)
			append(
				"&arrival_time=" + strCalenderToYMDHM(_timeList[_intCurrent]._calArrivalTime)
			)
			append("&distance_kiro=" + _timeList[_intCurrent]._intDistanceKiro)
			append("&transfer_minutes=" + _timeList[_intCurrent]._intTransferMinutes)
			append("&stay_minutes=" + _timeList[_intCurrent]._intStayMinutes)
			append("&memo=" + _timeList[_intCurrent]._strMemo)
		}
		Log.d("mylog", "strMakePostData_end")
		val strResult = builder.toString()
		return strResult
	}

	/**
	 * Formats as year/month/day hour:minute:00 with no zero padding and a one-based month. Month
	 * field 3, day 9 and 8:05 give "…/4/9 8:5:00". It works on a clone, so the caller's Calendar
	 * is left alone.
	 */
	private fun strCalenderToYMDHM(calender: Calendar): String {
		val calTemp: Calendar = calender.clone() as Calendar
		return calTemp.get(Calendar.YEAR).toString() + "/" +
			(calTemp.get(Calendar.MONTH) + 1).toString() + "/" +
			calTemp.get(Calendar.DATE).toString() + " " +
			calTemp.get(Calendar.HOUR_OF_DAY).toString() + ":" +
			calTemp.get(Calendar.MINUTE).toString() + ":00"
	}

	/**
	 * Same format as strCalenderToYMDHM without the time part, for example "…/4/9".
	 */
	private fun strCalenderToYMD(calender: Calendar): String {
		val calTemp: Calendar = calender.clone() as Calendar
		return calTemp.get(Calendar.YEAR).toString() + "/" +
			(calTemp.get(Calendar.MONTH) + 1).toString() + "/" +
			calTemp.get(Calendar.DATE).toString()
	}

	/**
	 * Replaces _timeList, _titleList and _dateList from the reply and redraws. A count of 0 leaves
	 * one blank line, so index 0 stays valid. _intCurrent is not reset here; voiShowList sets it
	 * to 0 only when the list has at most one line.
	 */
	private fun postBackGroundTask(
		result: String
	) {
		// 通信できなかった時は空文字のため解析しない
		if (result.isEmpty()) return
		voiJsonStringToTimeList(result)
		voiJsonStringToTitleList(result)
		voiJsonStringToDateList(result)
		if (intJsonStringToCount(result) == 0) {
			_timeList.clear()
			_timeList.add(TripData())
		}
		voiShowList()
	}

	/**
	 * Shows the current line's title and date in the header. It then gives the RecyclerView a new
	 * layout manager and a new TripAdapter over the same _timeList, so the rows show whatever the
	 * list holds at this moment. Each column's tap opens its own editor, and the totals are
	 * refreshed last.
	 */
	private fun voiShowList() {
		voiAvoidTimeListIndexOver()
		_binding?.texTripTitle?.setText(_timeList[_intCurrent]._strTitle)
		var intYear: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.YEAR)
		var intMonth: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.MONTH)
		var intDay: Int = _timeList[_intCurrent]._calTripDate.get(Calendar.DATE)
		_binding?.texTripDate?.setText(intYear.toString() + "/" + (intMonth + 1).toString() + "/" + intDay.toString())

		val recyclerView: RecyclerView? = _binding?.tripRecyclerView
		val layout = LinearLayoutManager(context)
		recyclerView?.setLayoutManager(layout)
		var tripAdapter = TripAdapter(_timeList)
		tripAdapter.onItemClickListener = object : TripAdapter.OnItemClickListener {
			override fun onItemClick(holder: TripViewHolder, intPosition: Int, textView: TextView) {
				_intSavedPosition = intPosition
				// The tapped view's id picks the editor. The distance column first asks the server
				// for stored distances with action "none", and the distance dialog opens from that
				// reply.
				when (textView.id) {
					R.id.texDeparture -> voiItemDialog(
						textView, intPosition
					)
					R.id.texArrival -> voiItemDialog(
						textView, intPosition
					)

					R.id.texDepartureTime -> voiDepartureTimeDialog(
						textView, intPosition
					)
					R.id.texArrivalTime -> voiArrivalTimeDialog(textView, intPosition)
					R.id.texDistance -> asyncExecuteKiro(
						"none", textView, intPosition, 0, 0
					)

					R.id.texTransferTime -> voiTransferTimeDialog(
						textView, intPosition
					)
					R.id.texKmh -> voiKmhDialog(textView, intPosition)
					R.id.texStayTime -> voiStayTimeDialog(textView, intPosition)
				}
			}
		}
		recyclerView?.setAdapter(tripAdapter)
		// The divider is added only once so that it does not pile up on every redraw
		if (_booOnlyOneTime) {
			val decorator = DividerItemDecoration(context, layout.orientation)
			recyclerView?.addItemDecoration(decorator)
			_booOnlyOneTime = false
		}
		voiShowTotal()
	}

	/**
	 * Sums distance, travel minutes and stay minutes over all lines, using integer division
	 * throughout. For example, 150 km over 125 minutes shows 2 hours 5 minutes and 150 × 60 / 125
	 * = 72 km/h. With no travel minutes, the speed label keeps its previous text.
	 */
	private fun voiShowTotal() {
		var intTotalKiro: Int = 0
		var intTotalMinuts: Int = 0
		var intTotalStay: Int = 0
		for (item in _timeList) {
			intTotalKiro = intTotalKiro + item._intDistanceKiro
			intTotalMinuts = intTotalMinuts + item._intTransferMinutes
			intTotalStay = intTotalStay + item._intStayMinutes
		}
		var textView: TextView? = null
		textView = _root?.findViewById<TextView>(R.id.texTotalKm)
		textView?.text = intTotalKiro.toString() + "km"
		textView = _root?.findViewById<TextView>(R.id.texTotalTime)
		var strTime = (intTotalMinuts / 60).toString() + "時" + (intTotalMinuts % 60).toString() + "分"
		textView?.text = strTime
		textView = _root?.findViewById<TextView>(R.id.texTotalKmh)
		if (textView != null && intTotalMinuts > 0) {
			// Average speed: total distance per total travel time, converted to an hourly rate
			var intKmh = intTotalKiro * 60 / intTotalMinuts
			textView?.text = intKmh.toString() + "km/h"
		}
		textView = _root?.findViewById<TextView>(R.id.texTotalStay)
		strTime = (intTotalStay / 60).toString() + "時" + (intTotalStay % 60).toString() + "分"
		textView?.text = strTime
	}

	/**
	 * Opens a time picker preset to the stay as hours and minutes, so 95 minutes shows as 1:35.
	 * The chosen time becomes the new stay, every later line's departure and arrival are
	 * recomputed, and all lines from this one to the end are sent.
	 */
	private fun voiStayTimeDialog(textView: TextView, intPosition: Int) {
		val intStartIndex: Int = intPosition
		var intIndex: Int = intPosition
		val intStayMinutes = _timeList[intIndex]._intStayMinutes
		val calender = Calendar.getInstance()
		calender.set(Calendar.HOUR_OF_DAY, intStayMinutes / 60)
		calender.set(Calendar.MINUTE, intStayMinutes % 60)
		calender.set(Calendar.SECOND, 0)
		calender.set(Calendar.MILLISECOND, 0)
		val timePickDialog: TimePickDialog = TimePickDialog()
		timePickDialog._calender = calender
		timePickDialog.dialogListenner = object : TimePickDialog.DialogListenner {
			override fun onDialogReceive(intHourOfDay: Int, intMinute: Int) {
				val intMinutes: Int = intHourOfDay * 60 + intMinute
				_timeList[intIndex]._intStayMinutes = intMinutes
				_timeList[intIndex]._strAction = "update"
				intIndex++
				voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
				asyncExecuteFromHere(intStartIndex, _timeList.size)
			}
		}
		timePickDialog.show(childFragmentManager, "timePick")
	}

	/**
	 * InputNumberDialog gets the shown speed. "exist" is not put in its arguments, so its "list"
	 * button stays hidden. KmhDialogListener handles the result.
	 */
	private fun voiKmhDialog(textView: TextView, intPosition: Int) {
		val bundle = Bundle().apply {
			putString("title", getString(R.string.title_kmh))
			putString("data", textView.text.toString())
		}
		val inputNumberDialog: InputNumberDialog = InputNumberDialog()

		inputNumberDialog.setArguments(bundle)

		inputNumberDialog.show(childFragmentManager, "inputNumberDialog")
		inputNumberDialog.dialogListenner = KmhDialogListener(intPosition, this)
	}

	/**
	 * Opens TimeSetDialog for this line's travel time, with a site label joining the departure and
	 * arrival names and the departure time as HHMM. Action 1 moves every later line by the change;
	 * action 2 keeps the next departure and lets the stay absorb the change.
	 */
	private fun voiTransferTimeDialog(textView: TextView, intPosition: Int) {
		val bundle = Bundle().apply {
			var strSite =
				_timeList[intPosition]._strDeparture + "⇒" + _timeList[intPosition]._strArrival
			putString("site", strSite)
			val intMinutes: Int = _timeList[intPosition]._intTransferMinutes
			// Duration passed as HHMM
			val intTime = (intMinutes / 60) * 100 + (intMinutes % 60)
			putInt("time", intTime)
			putInt("departure_time", intMinutesWithHour(_timeList[intPosition]._calDepartureTime))
			putString("deparcher_or_arrival", "transfer")
		}

		val timeSetDialog: TimeSetDialog = TimeSetDialog()
		timeSetDialog.setArguments(bundle)
		timeSetDialog.show(childFragmentManager, "TranferTimeSetDialog")
		timeSetDialog.dialogListenner = object : TimeSetDialog.DialogListenner {
			override fun onDialogReceive(intHHMM: Int, intAction: Int) {
				when (intAction) {
					1 -> {
						voiShiftFollowingLinesTransfer(intPosition, intHHMM)
					}
					2 -> {
						voiChangeOnlyStayTransfer(intPosition, intHHMM)
					}
				}
			}
		}
	}

	// Time of day as HHMM
	private fun intMinutesWithHour(calTime: Calendar): Int {
		val intHour = calTime.get(Calendar.HOUR_OF_DAY)
		val intMinues = calTime.get(Calendar.MINUTE)

		// 9:05 gives 9 × 100 + 5 = 905.
		val intHoureMinutes = intHour * 100 + intMinues
		return intHoureMinutes
	}

	/**
	 * Bundle values come from the line at _intCurrent, which asyncExecuteKiro sets to intPosition
	 * before this runs. "exist" tells the dialog whether the server reply had distance data.
	 * DistanceDialogListener receives the position, the tapped view, intDeleteKiro and
	 * intDeleteMinutes.
	 */
	private fun voiDistanceDialog(
		textView: TextView,
		intPosition: Int,
		booExist: Boolean,
		intDeleteKiro: Int,
		intDeleteMinutes: Int
	) {
		val bundle = Bundle().apply {
			var strDeparcher = _timeList[_intCurrent]._strDeparture
			putString("strDeparcher", strDeparcher)
			var strArrival = _timeList[_intCurrent]._strArrival
			putString("strArrival", strArrival)
			var intDistanceKiro: Int = _timeList[_intCurrent]._intDistanceKiro
			putInt("intDistanceKiro", intDistanceKiro)
			var intTransferMinutes: Int = _timeList[_intCurrent]._intTransferMinutes
			putInt("intTransferMinutes", intTransferMinutes)
			putBoolean("exist", booExist)
		}
		val distanceDialog: DistanceDialog = DistanceDialog()

		distanceDialog.setArguments(bundle)

		distanceDialog.show(childFragmentManager, "distanceDialog")
		distanceDialog.dialogListenner =
			DistanceDialogListener(intPosition, this, textView, intDeleteKiro, intDeleteMinutes)
	}

	/**
	 * Opens TimeSetDialog for the arrival time as HHMM. Action 1 shifts all later lines; action 2
	 * changes only this line's travel time and stay.
	 */
	private fun voiArrivalTimeDialog(textView: TextView, intPosition: Int) {
		val bundle = Bundle().apply {
			putString("site", _timeList[intPosition]._strArrival)

			val intTime = _timeList[intPosition]._calArrivalTime.get(Calendar.HOUR_OF_DAY) * 100 +
				_timeList[intPosition]._calArrivalTime.get(Calendar.MINUTE)
			putInt("time", intTime)
			putString("deparcher_or_arrival", "arrival")
		}
		val timeSetDialog: TimeSetDialog = TimeSetDialog()

		timeSetDialog.setArguments(bundle)

		timeSetDialog.show(childFragmentManager, "ArrivalTimeSetDialog")
		timeSetDialog.dialogListenner = object : TimeSetDialog.DialogListenner {
			override fun onDialogReceive(intHHMM: Int, intAction: Int) {
				when (intAction) {
					1 -> {
						voiShiftFollowingLinesArrival(intPosition, intHHMM)
					}
					2 -> {
						voiChangeOnlyStayArrival(intPosition, intHHMM)
					}

				}

			}
		}
	}

	/**
	 * Sets this line's departure and moves its arrival by the same amount, keeping the travel
	 * time. The stays on both sides absorb the change, so no other line moves. For example, a
	 * previous arrival of 9:00 and a new departure of 9:40 give the previous line a 40-minute
	 * stay. This line's stay becomes the next departure minus its new arrival. Sending starts at
	 * the previous line when there is one.
	 */
	private fun voiChangeOnlyStayDeparture(intPosition: Int, intHHMM: Int) {
		var intStartIndex: Int = intPosition

		var intIndex: Int = intPosition
		val intDepartureHour: Int = intHHMM / 100
		val intDepartureMinutes: Int = intHHMM % 100
		_timeList[intIndex]._calDepartureTime.set(Calendar.HOUR_OF_DAY, intDepartureHour)
		_timeList[intIndex]._calDepartureTime.set(Calendar.MINUTE, intDepartureMinutes)
		voiCalcAndSetArrivalTime(intIndex)


		if (intIndex > 0) {
			intStartIndex = intPosition - 1
			_timeList[intIndex - 1]._intStayMinutes = intDifferentMinutes(
				_timeList[intIndex]._calDepartureTime,
				_timeList[intIndex - 1]._calArrivalTime
			)
			_timeList[intIndex - 1]._strAction = "update"
		}
		if (intIndex < _timeList.size - 1) {
			_timeList[intIndex]._intStayMinutes = intDifferentMinutes(
				_timeList[intIndex + 1]._calDepartureTime,
				_timeList[intIndex]._calArrivalTime
			)
			_timeList[intIndex]._strAction = "update"
		}
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	private fun voiChangeOnlyStayTransfer(intPosition: Int, intHHMM: Int) {
		var intIndex: Int = intPosition
		// asyncExecute sends the line at _intCurrent.
		_intCurrent = intPosition
		// Sets the travel time and arrival. The stay then fills the gap to the unchanged next
		// departure: departure 9:00 with 0130 gives 90 minutes and an arrival of 10:30, and a next
		// departure of 11:00 leaves a 30-minute stay. Only this line is sent.
		voiChangeArrivalTimeAndTransferTime(intPosition, intHHMM)
		if (intPosition < _timeList.size - 1) {
			val intArrivalHoureMinutes: Int =
				_timeList[intIndex]._calArrivalTime.get(Calendar.HOUR_OF_DAY) * 60 +
					_timeList[intIndex]._calArrivalTime.get(Calendar.MINUTE)
			val intNextDepartureHoureMinutes: Int =
				_timeList[intIndex + 1]._calDepartureTime.get(Calendar.HOUR_OF_DAY) * 60 +
					_timeList[intIndex + 1]._calDepartureTime.get(Calendar.MINUTE)
			val intStay: Int = intNextDepartureHoureMinutes - intArrivalHoureMinutes
			_timeList[intIndex]._intStayMinutes = intStay
		}
		asyncExecute("update", "dummy", "Display")
	}

	/**
	 * Sets the arrival, derives the travel time from the departure, then derives the stay from the
	 * next line's departure. No other line changes, and only this line is sent. For example,
	 * departure 9:00, arrival 10:15 and next departure 11:00 give travel 75 and stay 45.
	 */
	private fun voiChangeOnlyStayArrival(intPosition: Int, intHHMM: Int) {
		var intIndex: Int = intPosition
		_intCurrent = intPosition
		val intArrialHour: Int = intHHMM / 100
		val intArrivalMinutes: Int = intHHMM % 100
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intArrialHour)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intArrivalMinutes)

		val intArrivalHoureMinutes: Int = intArrialHour * 60 + intArrivalMinutes
		val intDepartureHour: Int = _timeList[intIndex]._calDepartureTime.get(Calendar.HOUR_OF_DAY)
		val intDepartureMinues: Int = _timeList[intIndex]._calDepartureTime.get(Calendar.MINUTE)
		val intDepartureHoureMinutes: Int = intDepartureHour * 60 + intDepartureMinues

		_timeList[intIndex]._intTransferMinutes = intArrivalHoureMinutes - intDepartureHoureMinutes

		_timeList[intIndex]._strAction = "update"

		if (intPosition < _timeList.size - 1) {
			val intNextDepartureHour: Int =
				_timeList[intIndex + 1]._calDepartureTime.get(Calendar.HOUR_OF_DAY)
			val intNextDepartureMinues: Int =
				_timeList[intIndex + 1]._calDepartureTime.get(Calendar.MINUTE)
			val intNextDepartureHoureMinutes: Int = intNextDepartureHour * 60 + intNextDepartureMinues
			val intStay: Int = intNextDepartureHoureMinutes - intArrivalHoureMinutes
			_timeList[intIndex]._intStayMinutes = intStay
		}
		asyncExecute("update", "dummy", "Display")
	}

	/**
	 * Sets the departure and keeps the travel time, so the arrival moves with it. Every later line
	 * is then re-timed from its predecessor, and sending starts at the previous line when there is
	 * one.
	 */
	private fun voiShiftFollowingLinesDeparture(intPosition: Int, intHHMM: Int) {
		var intStartIndex: Int = intPosition
		var intIndex: Int = intPosition
		val intDepartureHour: Int = intHHMM / 100
		val intDepartureMinutes: Int = intHHMM % 100
		_timeList[intIndex]._calDepartureTime.set(Calendar.HOUR_OF_DAY, intDepartureHour)
		_timeList[intIndex]._calDepartureTime.set(Calendar.MINUTE, intDepartureMinutes)
		voiCalcAndSetArrivalTime(intIndex)

		// The stay at the previous line's arrival absorbs the change
		if (intIndex > 0) {
			intStartIndex = intPosition - 1
			_timeList[intIndex - 1]._intStayMinutes = intDifferentMinutes(
				_timeList[intIndex]._calDepartureTime,
				_timeList[intIndex - 1]._calArrivalTime
			)

			_timeList[intIndex - 1]._strAction = "update"
		}
		intIndex++

		voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	/**
	 * Sets line intIndex's departure to the previous arrival plus the previous stay, copying only
	 * hour and minute before the add. For example, 10:30 plus 45 gives 11:15, and an add past
	 * midnight also moves the date. intIndex must be at least 1.
	 */
	private fun voiCalcAndSetDepartureTime(intIndex: Int) {

		val intLastArrivalHoure = _timeList[intIndex - 1]._calArrivalTime.get(Calendar.HOUR_OF_DAY)
		_timeList[intIndex]._calDepartureTime.set(Calendar.HOUR_OF_DAY, intLastArrivalHoure)
		val intLastArrivalMinutes = _timeList[intIndex - 1]._calArrivalTime.get(Calendar.MINUTE)
		_timeList[intIndex]._calDepartureTime.set(Calendar.MINUTE, intLastArrivalMinutes)
		val intLastStayMinutes = _timeList[intIndex - 1]._intStayMinutes
		_timeList[intIndex]._calDepartureTime.add(Calendar.MINUTE, intLastStayMinutes)
	}

	/**
	 * Arrival = departure + travel time, kept on the arrival Calendar's own date: 11:15 plus 50
	 * gives 12:05. The line is marked "update" so that the next send updates it.
	 */
	private fun voiCalcAndSetArrivalTime(intIndex: Int) {
		val intDepartureHoure = _timeList[intIndex]._calDepartureTime.get(Calendar.HOUR_OF_DAY)
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intDepartureHoure)
		val intDepartureMinutes = _timeList[intIndex]._calDepartureTime.get(Calendar.MINUTE)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intDepartureMinutes)
		val intTransferTime: Int = _timeList[intIndex]._intTransferMinutes
		_timeList[intIndex]._calArrivalTime.add(Calendar.MINUTE, intTransferTime)
		_timeList[intIndex]._strAction = "update"
	}

	/**
	 * Difference in minutes between the times of day only, with dates ignored. 10:30 minus 9:45
	 * gives 45, and 0:10 minus 23:50 gives −1420.
	 */
	private fun intDifferentMinutes(calBig: Calendar, calSmall: Calendar): Int {
		val intBigHour: Int = calBig.get(Calendar.HOUR_OF_DAY)
		val intBigMinues: Int = calBig.get(Calendar.MINUTE)
		val intBigHoureMinutes: Int = intBigHour * 60 + intBigMinues
		val intSmallHour: Int = calSmall.get(Calendar.HOUR_OF_DAY)
		val intSmallMinues: Int = calSmall.get(Calendar.MINUTE)
		val intSmallHoureMinutes: Int = intSmallHour * 60 + intSmallMinues
		val intMinites: Int = intBigHoureMinutes - intSmallHoureMinutes
		return intMinites
	}

	/**
	 * Changes the travel time and arrival, re-times every later line, and sends from this line to
	 * the end.
	 */
	fun voiShiftFollowingLinesTransfer(intPosition: Int, intHHMM: Int) {
		var intIndex: Int = intPosition
		voiChangeArrivalTimeAndTransferTime(intIndex, intHHMM)
		intIndex++
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
		asyncExecuteFromHere(intPosition, _timeList.size)

	}

	/**
	 * Converts HHMM to minutes (0135 gives 95), stores that as the travel time and recomputes the
	 * arrival from the departure.
	 */
	fun voiChangeArrivalTimeAndTransferTime(intIndex: Int, intHHMM: Int) {
		val intTransferMinutes: Int = (intHHMM / 100) * 60 + (intHHMM % 100)
		_timeList[intIndex]._intTransferMinutes = intTransferMinutes
		_timeList[intIndex]._calArrivalTime.set(
			Calendar.HOUR_OF_DAY,
			_timeList[intIndex]._calDepartureTime.get(Calendar.HOUR_OF_DAY)
		)
		_timeList[intIndex]._calArrivalTime.set(
			Calendar.MINUTE,
			_timeList[intIndex]._calDepartureTime.get(Calendar.MINUTE)
		)

		_timeList[intIndex]._calArrivalTime.add(Calendar.MINUTE, intTransferMinutes)
		_timeList[intIndex]._strAction = "update"
	}

	/**
	 * Re-times lines from intArgIndex to the end, in order. Each line uses its predecessor's
	 * already updated arrival and stay, then its own travel time, and is marked "update". A start
	 * at or past the list size does nothing, so callers may pass one past the last line. The start
	 * must be at least 1.
	 */
	fun voiRewriteTimeFromDisignatedLineToEndOne(intArgIndex: Int) {
		for (intIndex: Int in intArgIndex.._timeList.size - 1) {
			voiCalcAndSetDepartureTime(intIndex)
			voiCalcAndSetArrivalTime(intIndex)
		}
	}

	/**
	 * Sets the arrival and derives the travel time from the departure (9:00 to 10:15 gives 75). It
	 * then re-times every later line and sends from this line to the end.
	 */
	private fun voiShiftFollowingLinesArrival(intPosition: Int, intHHMM: Int) {
		val intStartIndex: Int = intPosition
		var intIndex: Int = intPosition
		val intArrialHour: Int = intHHMM / 100
		val intArrivalMinutes: Int = intHHMM % 100
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intArrialHour)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intArrivalMinutes)

		val intArrivalHoureMinutes: Int = intArrialHour * 60 + intArrivalMinutes
		val intDepartureHour: Int = _timeList[intIndex]._calDepartureTime.get(Calendar.HOUR_OF_DAY)
		val intDepartureMinues: Int = _timeList[intIndex]._calDepartureTime.get(Calendar.MINUTE)
		val intDepartureHoureMinutes: Int = intDepartureHour * 60 + intDepartureMinues

		_timeList[intIndex]._intTransferMinutes = intArrivalHoureMinutes - intDepartureHoureMinutes

		_timeList[intIndex]._strAction = "update"

		intIndex++
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	/**
	 * Opens TimeSetDialog for the departure time as HHMM. Action 1 shifts later lines; action 2
	 * lets the stays on both sides absorb the change.
	 */
	private fun voiDepartureTimeDialog(textView: TextView, intPosition: Int) {
		val bundle = Bundle().apply {
			putString("site", _timeList[intPosition]._strDeparture)

			var intTime = _timeList[intPosition]._calDepartureTime.get(Calendar.HOUR_OF_DAY) * 100 +
				_timeList[intPosition]._calDepartureTime.get(Calendar.MINUTE)
			putInt("time", intTime)
			putString("deparcher_or_arrival", "departure")
		}

		val timeSetDialog: TimeSetDialog = TimeSetDialog()

		timeSetDialog.setArguments(bundle)

		timeSetDialog.show(childFragmentManager, "DepartureTimeSetDialog")
		timeSetDialog.dialogListenner = object : TimeSetDialog.DialogListenner {
			override fun onDialogReceive(intHHMM: Int, intAction: Int) {
				when (intAction) {
					1 -> {
						voiShiftFollowingLinesDeparture(intPosition, intHHMM)
					}
					2 -> {
						voiChangeOnlyStayDeparture(intPosition, intHHMM)
					}

				}

			}
		}
	}

	private fun voiShowCaution() {
		val bundle = Bundle().apply {
			putString("title", "注意")
			putString("message", getString(R.string.caution_departure_time))
		}
		val messageDialog: MessageDialog = MessageDialog()

		messageDialog.setArguments(bundle)

		messageDialog.show(childFragmentManager, "messageDialog")
		messageDialog.dialogListenner = CautionDialogListener()
	}

	/**
	 * Opens EditSiteDialog for the tapped site, titled by whether it is the departure or the
	 * arrival column, and acts on the returned action word. Any other view id gives a null title.
	 */
	private fun voiItemDialog(textView: TextView, intPosition: Int) {

		var mapTitle: Map<Int, String> = mapOf(
			R.id.texDeparture to getString(R.string.departuer_site),
			R.id.texArrival to getString(R.string.arrival_site)
		)

		val bundle = Bundle().apply {
			putString("title", mapTitle[textView.id])
			putString("data", textView.text.toString())
		}
		val editSiteDialog: EditSiteDialog = EditSiteDialog()

		editSiteDialog.setArguments(bundle)

		editSiteDialog.show(childFragmentManager, "EditSiteDialog")
		editSiteDialog.dialogListenner = object : EditSiteDialog.DialogListenner {
			override fun onDialogReceive(strData: String, strAction: String) {
				if (strAction == "Memo") {
					Log.d("mylog", "voiItemDialog.memo")
				}
				// Opens SiteListFragment with the line index and view id. Back in onCreateView,
				// these reopen this dialog on the same view with the picked site.
				if (strAction == "List") {
					val transaction = parentFragmentManager.beginTransaction()
					transaction.setReorderingAllowed(true)
					transaction.addToBackStack("List")
					val bundle = Bundle().apply {
						putString("HomeMainFlagment_strUserId", _strUserId)
						putString("HomeMainFlagment_strSite", strData)
						putLong("HomeMainFlagment_textViewID", textView.id.toLong())
						putInt("HomeMainFlagment_intCurrent", intPosition)
					}
					_booOnlyOneTime = true
					transaction.replace(R.id.fragmentContainerView, SiteListFragment::class.java, bundle)
					transaction.commit()
				}
				if (strAction == "OlterSiteName") {
					// intSize is one past the last line to send. That is this line alone, or this
					// line and the next when an arrival rename also renames the next departure.
					// _intCurrent is pointed at each line in turn because voiEditTimeList writes
					// there.
					var intSize = intPosition + 1

					// The next line starts where this one arrives, so rename it there too
					if (textView.id == R.id.texArrival) {
						if (intPosition < _timeList.size - 1) {
							_intCurrent = intPosition + 1
							voiEditTimeList(R.id.texDeparture, strData)
							_timeList[_intCurrent]._strAction = "update"
							intSize = intPosition + 2
						}
					}
					_intCurrent = intPosition
					voiEditTimeList(textView.id, strData)
					_timeList[intPosition]._strAction = "update"
					// One line after the other; the list is redrawn after the last reply
					asyncExecuteFromHere(intPosition, intSize)
				}

				// Replacing a site also clears the distances and travel times of the lines that
				// touch it, then re-times and sends every line.
				if (strAction == "ChangeSite") {
					if (textView.id == R.id.texArrival) {
						voiChangeSiteArrival(intPosition, strData)
					}

					if (textView.id == R.id.texDeparture) {
						voiChangeSiteDeparture(intPosition, strData)
					}

				}
				if (strAction == "map") {
					voiShowMap(intPosition, strData, textView)
				}
				if (strAction == "addSite") {
					voiAddsite(intPosition, strData)
				}
				if (strAction == "deletesite") {
					voiDeleteLine(textView, intPosition, strData)
				}
			}

		}
	}

	/**
	 * Gives AddSiteDialog the line's sites, its times as HHMM and its stay. The returned radio
	 * button chooses where the new site goes, and intAddtime is an HHMM time.
	 */
	private fun voiAddsite(intPosition: Int, strData: String) {
		val bundle = Bundle().apply {
			putInt("intPosition", intPosition)
			putInt("intSize", _timeList.size)
			putString("add_site", strData)
			putString("departure", _timeList[intPosition]._strDeparture)
			putString("arrival", _timeList[intPosition]._strArrival)
			putInt("departure_time", intMinutesWithHour(_timeList[intPosition]._calDepartureTime))
			putInt("arrival_time", intMinutesWithHour(_timeList[intPosition]._calArrivalTime))
			putInt("intStayMinutes", _timeList[intPosition]._intStayMinutes)
		}
		val addSiteDialog: AddSiteDialog = AddSiteDialog()
		addSiteDialog.setArguments(bundle)
		addSiteDialog.show(childFragmentManager, "AddSiteDialog")
		addSiteDialog.dialogListenner = object : AddSiteDialog.DialogListenner {
			override fun onDialogReceive(
				intRaiobuttonId: Int,
				intAddtime: Int,
				strAddplace: String
			) {
				if (intRaiobuttonId == R.id.radBefore) {
					voiAddSiteBefore(intPosition, strAddplace, intAddtime)
				}
				if (intRaiobuttonId == R.id.radBetween) {
					voiAddSiteBetween(intPosition, strAddplace, intAddtime)
				}
				if (intRaiobuttonId == R.id.radAfter) {
					voiAddSiteAfter(intPosition, strAddplace, intAddtime)
				}
			}

		}
	}

	/**
	 * The last line has no following line to reconnect, so it needs only one new line; other
	 * positions get two.
	 */
	private fun voiAddSiteAfter(intPosition: Int, strData: String, intHHMM: Int) {
		if (intPosition == _timeList.size - 1) {
			voiAddSiteAfterLastLine(intPosition, strData, intHHMM)
		} else {
			voiAddSiteAfterExceptLastLine(intPosition, strData, intHHMM)

		}

	}

	/**
	 * Inserts two lines after this one. The first runs from this line's arrival site to the new
	 * site, leaving at the next line's old departure and arriving at the chosen time. The second
	 * runs from the new site to the next line's departure site and takes the same travel time.
	 * Order numbers split the gaps: 100 and 200 give 150, then 175. Every line after them is
	 * re-timed, and sending starts at the first new line.
	 */
	private fun voiAddSiteAfterExceptLastLine(intPosition: Int, strData: String, intHHMM: Int) {
		val intStartIndex = intPosition + 1
		var intIndex: Int = intPosition
		var intOrderNum: Int = intOrderNumHereToNext(intIndex)
		_timeList.add(intIndex + 1, TripData())
		intIndex++
		_timeList[intIndex]._strAction = "insert"
		_timeList[intIndex]._intId = 0
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._intNum = intOrderNum
		_timeList[intIndex]._strDeparture = _timeList[intIndex - 1]._strArrival
		_timeList[intIndex]._strArrival = strData
		// The next line still sits at intIndex + 1 here, before the second insert.
		_timeList[intIndex]._calDepartureTime = _timeList[intIndex + 1]._calDepartureTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intHHMM % 100)
		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strMemo = "add after"

		intOrderNum = intOrderNumHereToNext(intIndex)
		_timeList.add(intIndex + 1, TripData())
		intIndex++
		_timeList[intIndex]._strAction = "insert"
		_timeList[intIndex]._intId = 0
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._intNum = intOrderNum
		_timeList[intIndex]._strDeparture = strData
		_timeList[intIndex]._strArrival = _timeList[intIndex + 1]._strDeparture
		_timeList[intIndex]._calDepartureTime = _timeList[intIndex - 1]._calArrivalTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime = _timeList[intIndex]._calDepartureTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime.add(
			Calendar.MINUTE,
			_timeList[intIndex - 1]._intTransferMinutes
		)
		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strMemo = "add before2"

		intIndex++
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
		asyncExecuteFromHere(intStartIndex, _timeList.size)


	}

	/**
	 * Appends one line from the last arrival site to the new site, departing at the last arrival
	 * time and arriving at the chosen time, numbered 100 above the last line. Only that line is
	 * sent.
	 */
	private fun voiAddSiteAfterLastLine(intPosition: Int, strData: String, intHHMM: Int) {
		var intIndex: Int = intPosition
		_timeList.add(TripData())
		intIndex++
		_timeList[intIndex]._strAction = "insert"
		_timeList[intIndex]._intId = 0
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._intNum = _timeList[intIndex - 1]._intNum + 100
		_timeList[intIndex]._strDeparture = _timeList[intIndex - 1]._strArrival
		_timeList[intIndex]._strArrival = strData
		_timeList[intIndex]._calDepartureTime = _timeList[intIndex - 1]._calArrivalTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intHHMM % 100)
		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strMemo = "add laast"
		asyncExecuteFromHere(intIndex, _timeList.size)

	}

	private fun voiAddSiteBefore(intPosition: Int, strData: String, intHHMM: Int) {

		if (intPosition == 0) {
			voiAddSiteBefore1stLine(intPosition, strData, intHHMM)
		} else {
			voiAddSiteBeforeExcept1stLine(intPosition, strData, intHHMM)
		}
		_intCurrent = 0
	}

	/**
	 * Inserts two lines before this one. The first runs from the previous arrival site to the new
	 * site, leaving after the previous stay and arriving at the chosen time. The second runs from
	 * the new site to the old line's departure site, now two places further on, with the same
	 * travel time. Numbers fall between the previous line and the old one: 100 and 200 give 150,
	 * then 175. Later lines are re-timed, and sending starts at the first new line.
	 */
	private fun voiAddSiteBeforeExcept1stLine(intPosition: Int, strData: String, intHHMM: Int) {
		val intStartIndex = intPosition
		var intIndex: Int = intPosition
		var intOrderNum: Int = intOrderNumHereToNext(intIndex - 1)
		_timeList.add(intIndex, TripData())
		_timeList[intIndex]._strAction = "insert"
		_timeList[intIndex]._intId = 0
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._intNum = intOrderNum
		_timeList[intIndex]._strDeparture = _timeList[intIndex - 1]._strArrival
		_timeList[intIndex]._strArrival = strData
		_timeList[intIndex]._calDepartureTime = _timeList[intIndex - 1]._calArrivalTime.clone() as Calendar
		_timeList[intIndex]._calDepartureTime.add(
			Calendar.MINUTE,
			_timeList[intIndex - 1]._intStayMinutes
		)
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intHHMM % 100)
		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strMemo = "add before"

		intOrderNum = intOrderNumHereToNext(intIndex)
		_timeList.add(intIndex + 1, TripData())
		intIndex++
		_timeList[intIndex]._strAction = "insert"
		_timeList[intIndex]._intId = 0
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._intNum = intOrderNum
		_timeList[intIndex]._strDeparture = _timeList[intIndex - 1]._strArrival
		_timeList[intIndex]._strArrival = _timeList[intIndex + 1]._strDeparture
		_timeList[intIndex]._calDepartureTime = _timeList[intIndex - 1]._calArrivalTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime = _timeList[intIndex]._calDepartureTime.clone() as Calendar
		_timeList[intIndex]._calArrivalTime.add(
			Calendar.MINUTE,
			_timeList[intIndex - 1]._intTransferMinutes
		)
		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strMemo = "add before"


		intIndex++
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex)
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	// Order number halfway to the next line, or 100 past the last line
	private fun intOrderNumHereToNext(intIndex: Int): Int {
		var intNextNum: Int = 0
		// Example: 100 and 200 give 150; a last line numbered 300 gives 400.
		if (intIndex >= _timeList.size - 1) {
			intNextNum = _timeList[intIndex]._intNum + 100
		} else {
			intNextNum = (_timeList[intIndex]._intNum + _timeList[intIndex + 1]._intNum) / 2
		}
		return intNextNum
	}

	private fun voiAddSiteBefore1stLine(intPosition: Int, strData: String, intHHMM: Int) {
		_timeList[0]._strArrival = _timeList[0]._strDeparture
		_timeList[0]._strDeparture = strData
		// The old departure time is cloned here, before the next line overwrites it.
		_timeList[0]._calArrivalTime = _timeList[0]._calDepartureTime.clone() as Calendar
		_timeList[0]._calDepartureTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[0]._calDepartureTime.set(Calendar.MINUTE, intHHMM % 100)
		_timeList[0]._intDistanceKiro = 0
		_timeList[0]._intTransferMinutes = intDifferentMinutes(
			_timeList[0]._calArrivalTime,
			_timeList[0]._calDepartureTime
		)
		_timeList[0]._intStayMinutes = 0
		_timeList[0]._intNum = _timeList[0]._intNum / 2
		_timeList[0]._strAction = "insert"
		asyncExecuteFromHere(0, 1)
	}

	/**
	 * Splits this line at a new intermediate site. A→B from 9:00 to 11:00 with C at 10:00 becomes
	 * A→C 9:00–10:00 with no stay, plus an inserted C→B 10:00–11:00 that takes over the stay. The
	 * new line's number falls halfway to the next line, or 100 above when it is last. Sending runs
	 * from this line to the end.
	 */
	private fun voiAddSiteBetween(intPosition: Int, strData: String, intHHMM: Int) {
		val intStartIndex = intPosition
		var intIndex: Int = intPosition
		var intNextNum = 0
		if (intIndex >= _timeList.size - 1) {
			intNextNum = _timeList[intIndex]._intNum + 100
		} else {
			intNextNum = (_timeList[intIndex]._intNum + _timeList[intIndex + 1]._intNum) / 2
		}

		_timeList.add(intIndex + 1, TripData())
		intIndex++
		_timeList[intIndex]._strTitle = _timeList[intIndex - 1]._strTitle
		_timeList[intIndex]._calTripDate = _timeList[intIndex - 1]._calTripDate.clone() as Calendar
		_timeList[intIndex]._strDeparture = strData
		_timeList[intIndex]._strArrival = _timeList[intIndex - 1]._strArrival
		_timeList[intIndex]._calDepartureTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[intIndex]._calDepartureTime.set(Calendar.MINUTE, intHHMM % 100)
		_timeList[intIndex]._calArrivalTime.set(
			Calendar.HOUR_OF_DAY,
			_timeList[intIndex - 1]._calArrivalTime.get(Calendar.HOUR_OF_DAY)
		)
		_timeList[intIndex]._calArrivalTime.set(
			Calendar.MINUTE,
			_timeList[intIndex - 1]._calArrivalTime.get(Calendar.MINUTE)
		)

		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = _timeList[intIndex - 1]._intStayMinutes
		_timeList[intIndex]._intNum = intNextNum
		_timeList[intIndex]._strAction = "insert"


		intIndex--
		_timeList[intIndex]._strArrival = strData
		_timeList[intIndex]._calArrivalTime.set(Calendar.HOUR_OF_DAY, intHHMM / 100)
		_timeList[intIndex]._calArrivalTime.set(Calendar.MINUTE, intHHMM % 100)

		_timeList[intIndex]._intDistanceKiro = 0
		_timeList[intIndex]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex]._calArrivalTime,
			_timeList[intIndex]._calDepartureTime
		)
		_timeList[intIndex]._intStayMinutes = 0
		_timeList[intIndex]._strAction = "update"
		asyncExecuteFromHere(intStartIndex, _timeList.size)
		_intCurrent = 0

	}

	/**
	 * Picks the delete path by position: the first line, the last line, or a middle line, where
	 * the tapped column decides which neighbour absorbs it.
	 */
	private fun voiDeleteLine(textView: TextView, intPosition: Int, strData: String) {
		if (intPosition == 0) {
			voiDeleteTopLine(intPosition)
		} else {
			if (intPosition == _timeList.size - 1) {
				voiDeleteLastLine(intPosition)
			} else {
				voiDeleatMiddleLine(textView, intPosition)
			}
		}
	}

	/**
	 * No other line follows the last one, so only this line is marked and sent.
	 */
	private fun voiDeleteLastLine(intPosition: Int) {
		val intStartIndex = intPosition
		val intIndex = intPosition
		_timeList[intIndex]._strAction = "delete"
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	private fun voiDeleatMiddleLine(textView: TextView, intPosition: Int) {
		if (textView.id == R.id.texDeparture) {
			voiDeleatMiddleLineDeparture(intPosition)
		}
		if (textView.id == R.id.texArrival) {
			voiDeleatMiddleLineArrival(intPosition)
		}
	}

	/**
	 * Removing the departure site of line i joins lines i − 1 and i. The previous line now runs to
	 * line i + 1's departure site, arriving at that departure minus line i's stay: 12:00 with a
	 * 30-minute stay gives 11:30. Distances add, the travel time is recomputed, and the previous
	 * line takes over line i's stay. Sending starts at i − 1.
	 */
	private fun voiDeleatMiddleLineDeparture(intPosition: Int) {
		val intStartIndex: Int = intPosition - 1
		val intIndex: Int = intPosition
		_timeList[intIndex - 1]._strAction = "update"
		_timeList[intIndex - 1]._strArrival = _timeList[intIndex + 1]._strDeparture
		_timeList[intIndex - 1]._calArrivalTime = _timeList[intIndex + 1]._calDepartureTime.clone() as Calendar
		_timeList[intIndex - 1]._calArrivalTime.add(Calendar.MINUTE, -(_timeList[intIndex]._intStayMinutes))
		_timeList[intIndex - 1]._intDistanceKiro =
			_timeList[intIndex - 1]._intDistanceKiro + _timeList[intIndex]._intDistanceKiro
		_timeList[intIndex - 1]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex - 1]._calArrivalTime,
			_timeList[intIndex - 1]._calDepartureTime

		)
		_timeList[intIndex - 1]._intStayMinutes = _timeList[intIndex]._intStayMinutes
		_timeList[intIndex - 1]._strMemo = "delete_deparcher"
		_timeList[intIndex]._strAction = "delete"
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex + 1)
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	/**
	 * Removing the arrival site of line i joins lines i and i + 1. The next line now starts at
	 * line i's departure site and time, and its arrival moves earlier by line i's stay: 13:00 with
	 * 30 gives 12:30. Distances add, and the travel time is recomputed. Sending starts at line i.
	 */
	private fun voiDeleatMiddleLineArrival(intPosition: Int) {
		val intStartIndex: Int = intPosition
		val intIndex: Int = intPosition
		_timeList[intIndex + 1]._strAction = "update"
		_timeList[intIndex + 1]._strDeparture = _timeList[intIndex]._strDeparture
		_timeList[intIndex + 1]._calDepartureTime = _timeList[intIndex]._calDepartureTime.clone() as Calendar
		_timeList[intIndex + 1]._calArrivalTime.add(Calendar.MINUTE, -(_timeList[intIndex]._intStayMinutes))
		_timeList[intIndex + 1]._intDistanceKiro =
			_timeList[intIndex + 1]._intDistanceKiro + _timeList[intIndex]._intDistanceKiro
		_timeList[intIndex + 1]._intTransferMinutes = intDifferentMinutes(
			_timeList[intIndex + 1]._calArrivalTime,
			_timeList[intIndex + 1]._calDepartureTime
		)
		_timeList[intIndex + 1]._strMemo = "delete_arrival"

		_timeList[intIndex]._strAction = "delete"
		// The line after the merged one is the first to shift
		voiRewriteTimeFromDisignatedLineToEndOne(intIndex + 2)
		asyncExecuteFromHere(intStartIndex, _timeList.size)
	}

	/**
	 * Deletes the first line. The second line takes over its departure time, keeps its own travel
	 * time, and every later line is re-timed. Both branches send from 0 to the end. With a single
	 * line, a reply count of 0 puts one blank line in its place.
	 */
	private fun voiDeleteTopLine(intPosition: Int) {
		val intStartIndex = intPosition
		var intIndex = intPosition
		_timeList[intIndex]._strAction = "delete"
		if (_timeList.size > 1) {
			intIndex++
			_timeList[intIndex]._strAction = "update"
			_timeList[intIndex]._calDepartureTime =
				_timeList[intIndex - 1]._calDepartureTime.clone() as Calendar
			_timeList[intIndex]._calArrivalTime =
				_timeList[intIndex]._calDepartureTime.clone() as Calendar
			_timeList[intIndex]._calArrivalTime.add(
				Calendar.MINUTE, _timeList[intIndex]._intTransferMinutes
			)
			_timeList[intIndex]._strMemo = "delete top"

			intIndex++
			voiRewriteTimeFromDisignatedLineToEndOne(intIndex)

			asyncExecuteFromHere(intStartIndex, _timeList.size)
		} else {
			asyncExecuteFromHere(intStartIndex, _timeList.size)
		}
		_intCurrent = 0

	}

	/**
	 * Sends the line at _intCurrent: "NoDisplay" for any line before the last, and "Display" for
	 * the last one. Thread.sleep blocks the calling thread for the whole wait.
	 */
	private fun voiCallvoiAccesHttpAndShowList(strUpdaeOrInsert: String) {
		if (_intCurrent < _timeList.size - 1) {
			asyncExecute(strUpdaeOrInsert, "dummy", "NoDisplay")
		}
		if (_intCurrent == _timeList.size - 1) {
			// Give the earlier requests time to finish before the one that redraws the list
			Thread.sleep(2000)
			asyncExecute(strUpdaeOrInsert, "dummy", "Display")
		}
	}

	/**
	 * Copies the line's other site to the clipboard, which is the arrival when the departure was
	 * tapped and the departure otherwise. It then opens a geo: search for strData. startActivity
	 * throws ActivityNotFoundException when no app handles the URI, and the cast throws without a
	 * context.
	 */
	private fun voiShowMap(intPosition: Int, strData: String, textView: TextView) {
		_intCurrent = intPosition
		var strClip = _timeList[_intCurrent]._strDeparture
		if (textView.id == R.id.texDeparture) {
			strClip = _timeList[_intCurrent]._strArrival
		}
		_intCurrent = 0
		val mManager =
			context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

		val clipData = ClipData.newPlainText("label", strClip)
		mManager.setPrimaryClip(clipData)
		val strSearchWord = URLEncoder.encode(strData, "UTF-8")
		val strUri = "geo:0,0?q=" + strSearchWord
		val uri: Uri? = Uri.parse(strUri)
		val intent = Intent(
			Intent.ACTION_VIEW,
			uri
		)
		startActivity(intent)
	}

	/**
	 * Puts the new site as this line's departure and as the previous line's arrival. It clears
	 * their distances and travel times, and the previous line's stay, then re-times and sends
	 * every line.
	 */
	private fun voiChangeSiteDeparture(intPosition: Int, strData: String) {
		_intCurrent = intPosition
		_timeList[_intCurrent]._strDeparture = strData
		_timeList[_intCurrent]._intDistanceKiro = 0
		_timeList[_intCurrent]._intTransferMinutes = 0
		if (_intCurrent > 0) {
			_intCurrent--
			_timeList[_intCurrent]._strArrival = strData
			_timeList[_intCurrent]._intDistanceKiro = 0
			_timeList[_intCurrent]._intTransferMinutes = 0
			_timeList[_intCurrent]._intStayMinutes = 0
		}
		voiFixTimeAllLine()

	}

	// Recomputes all times from the first departure and sends every line
	private fun voiFixTimeAllLine() {
		_intCurrent = 0
		val calAddedTime: Calendar = _timeList[_intCurrent]._calDepartureTime.clone() as Calendar
		while (_intCurrent < _timeList.size) {
			_timeList[_intCurrent]._calDepartureTime = calAddedTime.clone() as Calendar
			val intTransferMinutes = _timeList[_intCurrent]._intTransferMinutes
			calAddedTime.add(Calendar.MINUTE , intTransferMinutes)
			_timeList[_intCurrent]._calArrivalTime = calAddedTime.clone() as Calendar
			// Sent after the arrival is set; the stay added next does not affect this line. The
			// request text is built during this call, and replies are handled on the main thread
			// only after the loop has finished.
			voiCallvoiAccesHttpAndShowList("update")

			val intStayMinutes = _timeList[_intCurrent]._intStayMinutes
			calAddedTime.add(Calendar.MINUTE, intStayMinutes)

			_intCurrent++
		}
		_intCurrent = 0
	}

	/**
	 * Puts the new site as this line's arrival and as the next line's departure. It clears their
	 * distances and travel times, and this line's stay, then re-times and sends every line.
	 */
	private fun voiChangeSiteArrival(intPosition: Int, strData: String) {
		_intCurrent = intPosition
		_timeList[_intCurrent]._strArrival = strData
		_timeList[_intCurrent]._intDistanceKiro = 0
		_timeList[_intCurrent]._intTransferMinutes = 0
		_timeList[_intCurrent]._intStayMinutes = 0
		_intCurrent++
		if (_intCurrent < _timeList.size) {
			_timeList[_intCurrent]._strDeparture = strData
			_timeList[_intCurrent]._intDistanceKiro = 0
			_timeList[_intCurrent]._intTransferMinutes = 0
		}
		voiFixTimeAllLine()

	}

	/**
	 * Writes to the line at _intCurrent; ids other than the two site columns are ignored.
	 */
	private fun voiEditTimeList(intTextId: Int, strData: String) {
		if (intTextId == R.id.texDeparture) {
			_timeList[_intCurrent]._strDeparture = strData
		} else if (intTextId == R.id.texArrival) {
			_timeList[_intCurrent]._strArrival = strData
		}
	}

	/**
	 * Sets _intCurrent to 0 when the list has at most one line; a longer list keeps the index
	 * unchanged. An empty list only gets a toast.
	 */
	private fun voiAvoidTimeListIndexOver() {
		val intTimeListSize = _timeList.size
		if (intTimeListSize == 0) {
			Toast.makeText(
				context, "size of _timeList is zero", Toast.LENGTH_LONG
			).show()
		}
		if (intTimeListSize <= 1) {
			_intCurrent = 0
		}
	}

	/**
	 * Reads cnt from the first SQL_COUNT entry, or returns 0 when that key is missing or null. A
	 * reply that is not JSON throws JSONException to the caller.
	 */
	private fun intJsonStringToCount(responseBody: String): Int {
		var intCount: Int = 0
		val json = JSONObject(responseBody)
		if (!json.isNull("SQL_COUNT")) {
			val jsonArray = json.getJSONArray("SQL_COUNT")
			intCount = jsonArray.getJSONObject(0).getInt("cnt")
		}
		return intCount
	}

	/**
	 * Clears the list first, so a reply without SQL_DATA leaves it empty; the callers add a blank
	 * line only when the count is 0. Each entry's dates go through the '/' or '-' parsers below.
	 */
	private fun voiJsonStringToTimeList(responseBody: String) {
		_timeList.clear()
		val json = JSONObject(responseBody)
		if (!json.isNull("SQL_DATA")) {
			val jsonArray = json.getJSONArray("SQL_DATA")
			for (i in 0..jsonArray.length() - 1) {
				val data: JSONObject = jsonArray.getJSONObject(i)
				val tripData = TripData()
				tripData._intId = data.getInt("id")
				tripData._strTitle = data.getString("title")
				tripData._calTripDate =
					calStringYMDtoCalender(data.getString("trip_date"))
				tripData._intNum = data.getInt("num")
				tripData._strDeparture = data.getString("departure")
				tripData._strArrival = data.getString("arrival")
				tripData._calDepartureTime =
					calStringYMDHMStoCalender(data.getString("departure_time"))
				tripData._calArrivalTime =
					calStringYMDHMStoCalender(data.getString("arrival_time"))
				tripData._intDistanceKiro = data.getInt("distance_kiro")
				tripData._intTransferMinutes = data.getInt("transfer_minutes")
				tripData._intStayMinutes = data.getInt("stay_minutes")
				tripData._strMemo = data.getString("memo")

				_timeList.add(tripData)
			}
		}

	}

	/**
	 * Rebuilds _titleList from SQL_TITLE, numbering the items by their index in the reply.
	 */
	private fun voiJsonStringToTitleList(responseBody: String) {

		_titleList.clear()
		val json = JSONObject(responseBody)
		if (!json.isNull("SQL_TITLE")) {
			val jsonArray = json.getJSONArray("SQL_TITLE")
			for (i in 0..jsonArray.length() - 1) {
				val data: JSONObject = jsonArray.getJSONObject(i)
				var calTripData = calStringYMDtoCalender(data.getString("trip_date"))
				var strTitlle = data.getString("title")
				_titleList.add(TitleSpinnerItem(i, strTitlle, calTripData))
			}
		}

	}

	/**
	 * Rebuilds _dateList from SQL_DATE, and adds the two command entries only when that key is
	 * present.
	 */
	private fun voiJsonStringToDateList(responseBody: String) {
		_dateList.clear()
		val json = JSONObject(responseBody)
		if (!json.isNull("SQL_DATE")) {
			val jsonArray = json.getJSONArray("SQL_DATE")
			for (i in 0..jsonArray.length() - 1) {
				val data: JSONObject = jsonArray.getJSONObject(i)
				_dateList.add(data.getString("trip_date"))
			}
			_dateList.add(getString(R.string.date_add))
			_dateList.add(getString(R.string.date_change))
		}
	}


	/**
	 * Parses year, month and day split on '/' or '-'. For example, "…/4/9" gives Calendar.MONTH 3
	 * and day 9. clear() leaves every other field at its default, so the time is midnight. A part
	 * that is not a number leaves its field at the cleared value. The string needs three parts; a
	 * shorter one throws IndexOutOfBoundsException.
	 */
	private fun calStringYMDtoCalender(strDate: String): Calendar {
		var strArr: List<String>
		if (strDate.contains('/')) {
			strArr = strDate.split('/')
		} else if (strDate.contains('-')) {
			strArr = strDate.split('-')
		} else {
			Toast.makeText(
				context, "there's no separater", Toast.LENGTH_LONG
			).show()
			strArr = strDate.split('x')
		}
		var intYear = strArr[0].toIntOrNull()
		var intMonth = strArr[1].toIntOrNull()
		var intDay = strArr[2].toIntOrNull()
		var calTripDate: Calendar = Calendar.getInstance()
		calTripDate.clear()
		if (intYear != null) {
			calTripDate.set(Calendar.YEAR, intYear)
		}
		if (intMonth != null) {
			calTripDate.set(Calendar.MONTH, intMonth - 1)
		}
		if (intDay != null) {
			calTripDate.set(Calendar.DATE, intDay)
		}
		return calTripDate

	}

	/**
	 * Parses "date time", with the date split on '/' or '-' and a time of three ':' parts, which
	 * is the form strCalenderToYMDHM writes. "…/4/9 8:5:00" gives 8:05:00 on that day. Non-numeric
	 * parts keep the cleared defaults, and missing parts throw IndexOutOfBoundsException.
	 */
	private fun calStringYMDHMStoCalender(strDate: String): Calendar {
		var strTimeFromYMDHMS: List<String>
		strTimeFromYMDHMS = strDate.split(" ")

		var strArr: List<String>
		var separater = 'x'
		var strSource = strTimeFromYMDHMS[0]
		if (strSource.contains('/')) {
			separater = '/'

		} else if (strSource.contains('-')) {
			separater = '-'

		} else {
			Toast.makeText(
				context, "there's no separater", Toast.LENGTH_LONG
			).show()

		}
		strArr = strSource.split(separater)
		var intYear = strArr[0].toIntOrNull()
		var intMonth = strArr[1].toIntOrNull()
		var intDay = strArr[2].toIntOrNull()


		strArr = strTimeFromYMDHMS[1].split(":")
		var intHour = strArr[0].toIntOrNull()
		var intMinutes = strArr[1].toIntOrNull()
		var intSecond = strArr[2].toIntOrNull()

		var calResult: Calendar = Calendar.getInstance()
		calResult.clear()
		if (intYear != null) {
			calResult.set(Calendar.YEAR, intYear)
		}
		if (intMonth != null) {
			calResult.set(Calendar.MONTH, intMonth - 1)
		}
		if (intDay != null) {
			calResult.set(Calendar.DATE, intDay)
		}
		if (intHour != null) {
			calResult.set(Calendar.HOUR_OF_DAY, intHour)
		}
		if (intMinutes != null) {
			calResult.set(Calendar.MINUTE, intMinutes)
		}
		if (intSecond != null) {
			calResult.set(Calendar.SECOND, intSecond)
		}
		return calResult


	}

	/**
	 * Points _intCurrent at the tapped line, posts its sites through postTripDistanceData, then
	 * opens the distance dialog with the reply. With strAction "delete", intDeleteKiro and
	 * intDeleteMinutes are sent instead of the line's own values.
	 */
	fun asyncExecuteKiro(
		strAction: String,
		textView: TextView,
		intPosition: Int,
		intDeleteKiro: Int,
		intDeleteMinutes: Int
	) {

		_intCurrent = intPosition

		lifecycleScope.launch {
			val strPostData = strMakePostDataKiro(
				strAction,
				intDeleteKiro, intDeleteMinutes
			)
			val result = backgroundTaskRunnerKiro(strPostData)
			postBackGroundTaskKiro(
				textView, intPosition, result,
				intDeleteKiro, intDeleteMinutes
			)
		}
	}

	private fun postBackGroundTaskKiro(
		textView: TextView, intPosition: Int, result: String, intDeleteKiro: Int,
		intDeleteMinutes: Int
	) {
		// True whenever `SQL_DATA` is present, even if the array is empty; false when there was no
		// reply.
		val booExist: Boolean = result.isNotEmpty() && booJsonStringToDistanceList(result)
		// The dialog opens even after a failed request, with "exist" then false.
		voiDistanceDialog(textView, intPosition, booExist, intDeleteKiro, intDeleteMinutes)
	}

	/**
	 * Shows _distanceList in DistanceListDialog, titled with the current line's sites plus a
	 * select text for "list" or a delete text for any other action. DistanceListDialogListener
	 * gets the action, position, view and booChangeTransferTimeToo.
	 */
	fun voiDistanceListDialog(
		textView: TextView,
		intPosition: Int,
		strAction: String,
		intDeleteKiro: Int,
		intDeleteMinutes: Int,
		booChangeTransferTimeToo: Boolean
	) {

		val bundle = Bundle().apply {
			var strDeparcher = _timeList[_intCurrent]._strDeparture
			var strArrival = _timeList[_intCurrent]._strArrival
			var strTitle: String = strDeparcher + "～" + strArrival
			if (strAction == "list") {
				strTitle += getString(R.string.distance_title_select)
			} else {
				strTitle += getString(R.string.distance_title_delete)
			}
			putString("title", strTitle)
		}

		val distanceListDialog = DistanceListDialog(_distanceList)

		distanceListDialog.setArguments(bundle)

		distanceListDialog.show(childFragmentManager, "distanceListDialog")
		distanceListDialog.listener =
			DistanceListDialogListener(strAction, intPosition, this, booChangeTransferTimeToo, textView)
	}

	/**
	 * Clears _distanceList, then fills it with the kiro and minutes of every SQL_DATA entry.
	 * Returns whether SQL_DATA was present.
	 */
	private fun booJsonStringToDistanceList(responseBody: String): Boolean {
		var booDataExist = false
		_distanceList.clear()
		val json = JSONObject(responseBody)
		if (!json.isNull("SQL_DATA")) {
			val jsonArray = json.getJSONArray("SQL_DATA")
			for (i in 0..jsonArray.length() - 1) {
				val data: JSONObject = jsonArray.getJSONObject(i)
				val item = DistanceData()
				item._intKiro = data.getInt("kiro")
				item._intMinutes = data.getInt("minutes")
				_distanceList.add(item)
			}
			booDataExist = true
		}
		return booDataExist
	}

	/**
	 * Form body for the distance request. "delete" carries the caller's values; any other action
	 * carries the current line's distance and travel time.
	 */
	private fun strMakePostDataKiro(
		strAction: String,
		intDeleteKiro: Int, intDeleteMinutes: Int
	): String {
		val builder = StringBuilder().apply {

			append("action=" + strAction)
			append("&userID=" + _strUserId)
			append("&departure=" + URLEncoder.encode(_timeList[_intCurrent]._strDeparture, "utf-8"))

			append("&arrival=" + URLEncoder.encode(_timeList[_intCurrent]._strArrival, "utf-8"))
			if (strAction == "delete") {
				append("&distance_kiro=" + intDeleteKiro.toString())
				append("&transfer_minutes=" + intDeleteMinutes.toString())
			} else {
				append("&distance_kiro=" + _timeList[_intCurrent]._intDistanceKiro.toString())
				append("&transfer_minutes=" + _timeList[_intCurrent]._intTransferMinutes.toString())
			}
		}
		val strResult = builder.toString()
		return strResult
	}

	/**
	 * Same error handling as backgroundTaskRunner: an IOException gives an empty reply.
	 */
	private suspend fun backgroundTaskRunnerKiro(
		postData: String
	): String {
		return withContext(Dispatchers.IO) {
			try { postTripDistanceData(postData) } catch (e: IOException) { Log.d("mylog", "通信エラー", e); "" }
		}
	}

	/**
	 * newInstance stores param1 and param2 under ARG_PARAM1 and ARG_PARAM2.
	 */
	companion object {
		@JvmStatic
		fun newInstance(param1: String, param2: String): HomeMainFragment =
			HomeMainFragment().apply {
				arguments = Bundle().apply {
					putString(ARG_PARAM1, param1)
					putString(ARG_PARAM2, param2)
					Log.d("mylog", "companion object:param1 =>" + param1 + "param2 =>" + param2)
				}
			}
	}
}
