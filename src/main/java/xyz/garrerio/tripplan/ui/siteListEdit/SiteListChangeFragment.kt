/*
 * Shows the user's saved sites in a list and lets each one be renamed, deleted or opened in a map
 * app. When the view is created, it reads the user id from the local SQLite trip table. It then
 * posts a form-encoded request to the trip server's trip_site.php on the IO dispatcher, parses the
 * JSON reply into _siteList and binds it to a new adapter. Tapping a row opens EditSiteListDialog,
 * whose callback opens a map, does nothing, or sends the chosen action with the new and old site
 * names. The reply to that request redraws the list.
 */
package xyz.garrerio.tripplan.ui.siteListEdit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import xyz.garrerio.tripplan.R
import xyz.garrerio.tripplan.databinding.FragmentSiteListChangeBinding
import xyz.garrerio.tripplan.ui.home.DatabaseHelper
import xyz.garrerio.tripplan.ui.home.SiteListAdapter
import xyz.garrerio.tripplan.ui.home.SiteListItem
import xyz.garrerio.tripplan.ui.home.SiteListViewHolder
import xyz.garrerio.tripplan.ui.home.strTripServer

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SiteListChangeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiteListChangeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Nullable backing field; voiShowList reaches the views only through safe calls on it, while
     * the binding getter below throws if it is null.
     */
    var _binding: FragmentSiteListChangeBinding? = null
    var _databaseHelper: DatabaseHelper? = null

    var _intCurrent: Int = 0
    /**
     * Stays "0000" when the trip table has no row with id 0.
     */
    private var _strUserId: String = "0000"
    /**
     * voiShowList runs after every server reply on the same RecyclerView, so this flag keeps the
     * divider from being added again and stacking.
     */
    var _booOnlyOneTime: Boolean = true
    /**
     * Sent as old_site in every request; it stays "dummy" until a row is first tapped.
     */
    var _strOldSiteName: String = "dummy"
    private val _siteList = mutableListOf<SiteListItem>()
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _databaseHelper = context?.let { DatabaseHelper(it) }!!
        // Must run before the request below, because strMakePostData puts _strUserId into the
        // body.
        voiReadFromSQLite()

        _binding = FragmentSiteListChangeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The first request uses action "none" and site "dummy" just to fetch the current list.
        asyncExecute("none", "dummy", "Display")
        return root
    }

    /**
     * SQLite からUserID取得
     */
    fun voiReadFromSQLite() {
        val db = _databaseHelper?.writableDatabase
        var cursor: Cursor? = null

        //trip
        val strSQL = "SELECT * FROM trip  WHERE id = 0"
        if (db != null) {
            cursor = db.rawQuery(strSQL, null)
        }
        if (cursor != null) {
            // Each matching row overwrites _strUserId, so the last row wins.
            while (cursor.moveToNext()) {
                val intId = cursor.getColumnIndex("userID")
                _strUserId = cursor.getString(intId)
            }
            cursor.close()
        } else {
            Toast.makeText(context, "no data from Dbs", Toast.LENGTH_LONG);
        }
        // The helper is only read here, and a new one is made with each view.
        _databaseHelper?.close()
    }


    /**
     * The body is built on the main thread, the network call runs on IO, and parsing and display
     * resume on the main thread. A failed connection gives an empty string, which the JSON step
     * then rejects.
     */
    private fun asyncExecute(strAction: String, strSite: String, strNoDisplay: String) {
        lifecycleScope.launch {
            val strPostData = strMakePostData(strAction, strSite, strNoDisplay)
            // 通信できなかった時は空文字
            val strJson = try { backgroundTaskRunner(strPostData) } catch (e: IOException) { Log.d("mylog", "通信エラー", e); "" }
            postBackGroundTaskRunner(strJson)
        }
    }


    /**
     * For example, the first request gives userID=0000&action=none&site=dummy&old_site=dummy. Only
     * the two site names are URL-encoded, so a space in a site name becomes "+".
     */
    private fun strMakePostData(strAction: String, strSite: String, strNoDisplay: String): String {
        val strArray = StringBuilder()
        strArray.append(
            "userID=" + _strUserId
        )
        strArray.append(
            "&action=" + strAction
        )
        strArray.append(
            "&site=" +
                    URLEncoder.encode(strSite, "utf-8")
        )
        strArray.append(
            "&old_site=" +
                    URLEncoder.encode(_strOldSiteName, "utf-8")
        )

        return strArray.toString()
    }


    private fun postBackGroundTaskRunner(result: String) {
        // A reply that is empty or not JSON leaves the list empty.
        try { voiJsonStringToSiteList(result) } catch (e: JSONException) { Log.d("mylog", "JSONエラー", e) }
        voiShowList()
    }

    /**
     * Clearing first makes the list show only the latest reply; a missing or null SQL_DATA leaves
     * it empty.
     */
    private fun voiJsonStringToSiteList(responseBody: String) {
        _siteList.clear()
        val json = JSONObject(responseBody)
        if (!json.isNull("SQL_DATA")) {
            val jsonSite = json.getJSONArray("SQL_DATA")
            // With an empty array this is -1, so the range 0..-1 runs no iterations; three entries
            // get ids 0, 1 and 2.
            val intSizeNo = jsonSite.length() - 1
            for (row in 0..intSizeNo) {
                // 取得するvalueのkeyを指定
                val strSite = jsonSite.getJSONObject(row).getString("site")
                _siteList.add(SiteListItem(row, strSite))
            }
        }
    }


    private fun voiShowList() {
        val strTitle: String = "\u30ea\u30b9\u30c8\u3092\u30bf\u30c3\u30d7\u3057\u3066\u5909\u66f4\u3001\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044"
        _binding?.texSiteListChangeTitle?.text = strTitle

        val recyclerView = _binding?.recSiteListEdit
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        //RecyclerView に適用するAdapter のインスタン生成し、セット
        val adapter = SiteListAdapter(_siteList)
        adapter.onItemClickListener = object : SiteListAdapter.OnItemClickListener {
            override fun onItemClick(holder: SiteListViewHolder, intPosition: Int, texData: TextView
            ) {
                voiItemDialog(texData, intPosition)
            }
        }
        recyclerView?.adapter = adapter

        if (_booOnlyOneTime) {
            val decoration = DividerItemDecoration(context, layoutManager.orientation)
            //区切り線を追加
            recyclerView?.addItemDecoration(decoration)

            _booOnlyOneTime = false
        }
    }


    /**
     * The dialog title comes from which TextView was tapped; a view id not in the map gives a null
     * title.
     */
    private fun voiItemDialog(texData: TextView, intPosition: Int) {
        val mapTitle = mapOf(
            R.id.texDeparture to getString(R.string.departuer_site),
            R.id.texArrival to getString(R.string.arrival_site)
        )

        val args = Bundle()
        args.putString("title", mapTitle[texData.id])
        args.putString("data", texData.text.toString())
        // Recorded at tap time so the rename or delete request names the site being replaced.
        _strOldSiteName = texData.text.toString()

        // Dialog instance
        val dlgEdit = EditSiteListDialog()
        dlgEdit.arguments = args
        dlgEdit.show(childFragmentManager, "EditSiteListDialog")

        // Dialogのイベント
        dlgEdit.dialogListenner = object : EditSiteListDialog.DialogListenner {
            override fun onDialogReceive(strData: String, strAction: String) {
                // _intCurrent takes the tapped row. After a deletesite request on a non-empty
                // list, it moves back one, for example from 3 to 2. The size checked is that of
                // the list before the reply arrives, because the coroutine suspends at the network
                // call.
                _intCurrent = intPosition

                when (strAction) {
                    "map" -> {
                        voiShowMap(intPosition, strData, texData)
                    }

                    "texCancelSite" -> {}

                    else -> {
                        asyncExecute(strAction, strData, "Display")
                        if (strAction == "deletesite" && _siteList.size > 0) {
                            _intCurrent--
                        }
                    }
                }
            }
        }
    }


    /**
     * Puts the site name on the clipboard and opens a geo: URI that searches for it, so "Tokyo
     * Tower" becomes geo:0,0?q=Tokyo+Tower.
     */
    private fun voiShowMap(intPosition: Int, strData: String, texData: TextView) {
        val mManager = context?.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        val clipData = ClipData.newPlainText("label", strData)
        mManager.setPrimaryClip(clipData)

        // make geo
        val strSearchWord = URLEncoder.encode(strData, "UTF-8")
        val strUri = "geo:0,0?q=" + strSearchWord
        val uri = Uri.parse(strUri)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }


    private fun voiBackToCalledDiarog(strNewSite: String) {

    }


    /**
     * Returns cnt from the first object of SQL_COUNT, or 0 when that key is missing or null.
     */
    @Throws(JSONException::class)
    private fun intJsonStringToCount(responseBody: String): Int {
        var intCount: Int = 0

        val json = JSONObject(responseBody)
        if (!json.isNull("SQL_COUNT")) {
            intCount = json.getJSONArray("SQL_COUNT")
                .getJSONObject(0).getInt("cnt")
        }
        return intCount
    }


    private suspend fun backgroundTaskRunner(postData: String) = withContext(Dispatchers.IO) {
        val url = URL(strTripServer() + "trip_site.php")

        val conn = url.openConnection()
        // The connect and read waits are one second each; a timeout raises an IOException that
        // asyncExecute catches.
        conn.connectTimeout = 1000
        conn.readTimeout = 1000
        conn.doOutput = true

        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream

        // use closes the stream once the body is written. writeBytes keeps only the low byte of
        // each char, which is exact for the URL-encoded parts.
        DataOutputStream(conn.outputStream).use { it.writeBytes(postData) }

        // keeps only the last line of the response
        var strJson = ""
        return@withContext (BufferedReader(InputStreamReader(conn.inputStream)).use { bf ->
            while (true) {
                strJson = bf.readLine() ?: break
            }
            strJson
        })

    }


    /**
     * The factory stores both values in the arguments Bundle, which onCreate reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SiteListChangeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SiteListChangeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
