/*
 * Lets the user search trip titles on a server and hands the chosen title back to
 * HomeMainFragment. onCreate reads the user id, current title and date from the arguments.
 * onCreateView inflates the layout and starts a search at once, then again on each tap of the
 * search view. Each search builds a form-encoded body from the search text and posts it on the IO
 * dispatcher. The reply is parsed into _titleList and a fresh adapter is set on the RecyclerView.
 * Tapping a row or cancel replaces this fragment with HomeMainFragment, passing the chosen or
 * unchanged title and date in a bundle.
 */
package xyz.garrerio.tripplan.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.net.URL
import java.net.URLEncoder
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import xyz.garrerio.tripplan.R
import xyz.garrerio.tripplan.databinding.FragmentTitleListBinding

class TitleListFragment : Fragment() {
    var _binding: FragmentTitleListBinding? = null
    /**
     * The caller's user id and current title are kept so that cancel can return them unchanged and
     * every request carries the user id.
     */
    private var _strHomeMainFlagment_UserId: String? = null
    private var _strHomeMainFlagment_TitleName: String? = null
    /**
     * These date parts of the current title are passed back as they are on cancel, and are 0 when
     * the argument is missing.
     */
    private var _intHomeMainFlagment_intYear = 0
    private var _intHomeMainFlagment_intMonth = 0
    private var _intHomeMainFlagment_intDay = 0
    /**
     * The parser, the adapter and the row click handler share this list. It is cleared and
     * refilled in place, so a click position always indexes the rows the adapter shows.
     */
    private val _titleList: MutableList<TitleListData> = ArrayList<TitleListData>()
    /**
     * This turns false after the first display, so repeated searches do not stack another divider
     * decoration each time.
     */
    var _booOnlyOneTime = true

    // onCreateView以降、_bindingをnull非許容として参照する。
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fields stay null and 0. With arguments, missing string keys fall
        // back to "none" and missing ints to 0.
        val bundle = arguments
        if (bundle != null) {
            _strHomeMainFlagment_UserId = bundle.getString("HomeMainFlagment_strUserId", "none")
            _strHomeMainFlagment_TitleName = bundle.getString("HomeMainFlagment_strTitle", "none")
            _intHomeMainFlagment_intYear = bundle.getInt("HomeMainFlagment_intYear", 0)
            _intHomeMainFlagment_intMonth = bundle.getInt("HomeMainFlagment_intMonth", 0)
            _intHomeMainFlagment_intDay = bundle.getInt("HomeMainFlagment_intDay", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before asyncExecute, because strMakePostData reads the search
        // text from it.
        _binding = FragmentTitleListBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // 非同期処理を開始する。
        asyncExecute()

        // キャンセルボタンがタップされると現在の、HomeMainの、titleに変更無しのまま、戻る。
        val butCancel = _binding?.butTitleCancel
        // Cancel returns the title and date received in the arguments, and toString() turns a null
        // title into the text "null".
        butCancel?.setOnClickListener {
            voiBackToCalledFragment(
                _strHomeMainFlagment_TitleName.toString(),
                _intHomeMainFlagment_intYear,
                _intHomeMainFlagment_intMonth,
                _intHomeMainFlagment_intDay
            )
        }


        // 検索ボタンがタップされると再び非同期処理開始。
        val butSearch = _binding?.texTitleSearch
        // Each tap sends a new request that reads the edit text again, so it uses the current
        // search text.
        butSearch?.setOnClickListener { asyncExecute() }

        return root
    }

    // 通信処理はコルーチンでUIスレッド以外で行い、結果をUIスレッドに戻す。
    private fun asyncExecute() {
        // 仕込み：コルーチンスコープ。
        lifecycleScope.launch {

            //①呼ばれた
            val strPostData = strMakePostData("strDummy")

            // --------------------------------------------------------
            // ②ここから、どこかにジャンプ、、戻ってきたら、続きへ。
            // 通信できなかった時は空文字。
            val jsonString = try { backgroundTaskRunner(strPostData) } catch (e: IOException) { Log.d("mylog", "通信エラー", e); "" }
            // --------------------------------------------------------

            //⑥次の処理を呼ぶ。
            postBackGroundTaskRunner(jsonString)
        }
    }

    /**
     * This runs on the main thread after the coroutine resumes, so it may touch views. The list is
     * redisplayed even when parsing fails.
     */
    private fun postBackGroundTaskRunner(jsonString: String) {
        // A reply that is empty or not JSON leaves the list empty.
        try { voiJsonStringToTitleList(jsonString) } catch (e: JSONException) { Log.d("mylog", "JSONエラー", e) }
        voiShowList()
    }

    // リストを表示する。
    private fun voiShowList() {
        val strTitle: String =
            "リストをタップして現在の「" + _strHomeMainFlagment_TitleName + "」から変更して下さい。"

        _binding?.texTitleTitle?.text = strTitle

        val recyclerView = _binding?.recTitleList
        val layout = LinearLayoutManager(context)
        recyclerView?.layoutManager = layout
        // A new adapter is built over the same _titleList on every display, so new results replace
        // the old ones rather than adding to them.
        val titleListAdapter = TitleListAdapter(_titleList)

        titleListAdapter.onItemClickListener = object :
            TitleListAdapter.OnItemClickListener {
            override fun onItemClick(
                holder: SiteListViewHolder,
                intPosition: Int,
                textView: TextView
            ) {
                // intPosition indexes _titleList directly, which matches because the adapter was
                // built on this same list.
                val strTitle: String = _titleList[intPosition].strTitle
                val intYear: Int = _titleList[intPosition].intYear
                val intMonth: Int = _titleList[intPosition].intMonth
                val intDay: Int = _titleList[intPosition].intDay

                voiBackToCalledFragment(strTitle, intYear, intMonth, intDay)
            }
        }
        recyclerView?.adapter = titleListAdapter

        // 表示に関する設定はここで最初に一度、明示的に行う。
        if (_booOnlyOneTime) {
            // リストデバイダを入れる。
            val dividerItemDecoration = DividerItemDecoration(context, layout.orientation)
            recyclerView?.addItemDecoration(dividerItemDecoration)
            _booOnlyOneTime = false
        }
    }

    // 戻る時の受け渡しをbundleで行う。
    private fun voiBackToCalledFragment(
        strTitle: String,
        intYear: Int,
        intMonth: Int,
        intDay: Int
    ) {
        // Replacing this fragment creates a new HomeMainFragment that gets the result only through
        // this bundle. The previous_fragment entry marks which fragment sent it.
        val tx = parentFragmentManager.beginTransaction()
        tx.setReorderingAllowed(true)
        val bundle = Bundle()
        bundle.putString("TitleListFragment_strUserId", _strHomeMainFlagment_UserId)
        bundle.putString("TitleListFragment_strTitle", strTitle)
        bundle.putInt("TitleListFragment_intYear", intYear)
        bundle.putInt("TitleListFragment_intMonth", intMonth)
        bundle.putInt("TitleListFragment_intDay", intDay)
        bundle.putString("previous_fragment", "TitleListFragment")
        tx.replace(R.id.fragmentContainerView, HomeMainFragment::class.java, bundle)
            .commit()
    }

    // JSON文字列をリストに変換する。
    private fun voiJsonStringToTitleList(strContents: String) {
        // 最初にリストをクリアする。
        _titleList.clear()

        // Throws if strContents is not a JSON object, and the list has already been cleared by
        // then, so the caller shows it empty.
        val jsonObject = JSONObject(strContents)
        // A missing or null SQL_TITLE leaves the list empty without error. A row without title or
        // trip_date throws JSONException, and the rows added before it are kept.
        if (!jsonObject.isNull("SQL_TITLE")) {
            val jsonArray = jsonObject.getJSONArray("SQL_TITLE")
            for (i in 0..<jsonArray.length()) {
                val list_content = jsonArray.getJSONObject(i)
                val strTitle: String = list_content.getString("title")
                val strTripDate: String = list_content.getString("trip_date")
                val strDateValue: List<String> = strTripDate.split("-")
                val intYear = strDateValue[0].toInt()
                // The month is stored zero-based, so a trip_date middle part of 05 gives intMonth
                // 4, which matches java.util.Calendar month numbering.
                val intMonth = strDateValue[1].toInt() - 1
                val intDay = strDateValue[2].toInt()
                _titleList.add(
                    TitleListData(
                        i, strTitle,
                        intYear, intMonth, intDay
                    )
                )
            }
        }
    }

    // 背景スレッドの処理。PHPを呼んで、その結果を受け取っている。
    private suspend fun backgroundTaskRunner(strQuery: String): String = withContext(Dispatchers.IO) {
        // This stays empty if the reply has no lines.
        var strJson: String = ""
        // URLに接続。
        val url =
            URL(strTripServer() + "trip_title.php") // URLを指定。
        val conn = url.openConnection()// 接続。
        // Both timeouts are 1000 ms. A slow server raises SocketTimeoutException, an IOException,
        // which asyncExecute turns into an empty reply.
        conn.connectTimeout = 1000 //タイムアウト1秒。
        conn.readTimeout = 1000 //データ読み取りタイムアウト1秒。
        conn.setDoOutput(true) // POSTデータを送信する。
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded") // フォーム形式で送信する。
        conn.getOutputStream()

        // 接続先へ質問データを送信。
        val dataOutStream = DataOutputStream(conn.outputStream)
        // コレがPOSTデータを送信する処理。
        dataOutStream.use { it.writeBytes(strQuery) }

        // 接続先サーバーからの戻りをテキストで受け取る。InputStreamの取り出しが必要。
        val br = BufferedReader(InputStreamReader(conn.inputStream))
        br.use {
            var line: String?
            while ((it.readLine().also { line = it }) != null) {
                strJson = line.toString() // 読み取った行を順にstrJsonに入れる（最後の行が残る）。
            }
        }
        return@withContext strJson
    }


    // PHPに渡すためのRequestデータを作成する。
    private fun strMakePostData(strAction: String): String {
        val strResult: String
        var strKey: String = ""

        // Without a binding the search key stays empty.
        _binding?.let {
            strKey = it.ediTitle.text.toString()
        }

        val uriBuilder: StringBuilder = StringBuilder()
        // Only the search text is URL-encoded; the user id and action are appended as given.
        uriBuilder.append("userID=" + _strHomeMainFlagment_UserId)
        uriBuilder.append("&action=" + strAction)
        // An empty search box sends search= with nothing after it.
        uriBuilder.append("&search=" + URLEncoder.encode(strKey, "utf-8"))

        strResult =  uriBuilder.toString()

        return strResult
    }
}
