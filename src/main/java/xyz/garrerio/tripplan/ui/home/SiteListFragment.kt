/*
 * Shows a searchable list of sites fetched from a server and sends the chosen site back to
 * HomeMainFragment. onCreate copies the HomeMainFlagment_* values from the arguments. onCreateView
 * inflates the layout and starts a fetch, and tapping the search view runs the fetch again.
 * asyncExecute builds a form POST from the search text, runs the HTTP request on the IO
 * dispatcher, and passes the response to the JSON parser. The parser refills _siteList before
 * voiShowList builds a new adapter. Tapping a row or the cancel button replaces this fragment with
 * HomeMainFragment, returning the received values plus a site name.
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
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import xyz.garrerio.tripplan.R
import xyz.garrerio.tripplan.databinding.FragmentSiteListBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SiteListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiteListFragment : Fragment() {
    /**
     * Holds the view binding set in onCreateView; reading binding before then throws a
     * NullPointerException.
     */
    var _binding: FragmentSiteListBinding? = null
    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * These four values are read from the arguments in onCreate and passed back unchanged in
     * voiBackToCalledDiarog.
     */
    private var _strHomeMainFlagment_UserId : String? = null
    private var _strHomeMainFlagment_SiteName: String? = null
    private var _lonHomeMainFlagment_textViewID : Long = 0
    private var _intHomeMainFlagment_Current : Int = 0

    private var _strUserId : String? = null
    private var _strSite : String? =null

    /**
     * Backing list for each new SiteListAdapter; every parse clears and refills it, so the screen
     * shows only the latest response.
     */
    private val _siteList = mutableListOf<SiteListItem>()

    /**
     * Keeps voiShowList from adding a divider decoration on every refresh, since each
     * addItemDecoration call adds one more decoration to the RecyclerView.
     */
    var _booOnlyOneTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)

            // Missing keys fall back to "none" for the strings and 0 for the numbers.
            _strHomeMainFlagment_UserId = it.getString("HomeMainFlagment_strUserId","none")
            _strHomeMainFlagment_SiteName = it.getString("HomeMainFlagment_strSite","none")
            _lonHomeMainFlagment_textViewID = it.getLong("HomeMainFlagment_textViewID",0)
            _intHomeMainFlagment_Current = it.getInt("HomeMainFlagment_intCurrent",0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSiteListBinding.inflate(inflater , container , false)
        val root: View = binding.root

        // Runs after _binding is set, so strMakePostData can read the search box, which is empty
        // on the first fetch.
        asyncExecute()

        // Cancel sends back the current site name; toString turns a null name into the text
        // "null".
        _binding?.butSiteCancel?.setOnClickListener{
            voiBackToCalledDiarog(_strHomeMainFlagment_SiteName.toString())
        }

        _binding?.texSearch?.setOnClickListener{
            asyncExecute() //検索実行
        }

        return root
    }

    /**
     * lifecycleScope runs this on the main thread and cancels it when the fragment is destroyed;
     * only backgroundTaskRunner moves to IO, so the later view updates happen on the main thread.
     */
    private fun asyncExecute(){
        lifecycleScope.launch {
            val postData : String = strMakePostData("strDummy")

            // 通信できなかった時は空文字
            val result = try { backgroundTaskRunner(postData) } catch (e: IOException) { Log.d("mylog", "通信エラー", e); "" }

            postBackGroundTaskRunner(result)
        }
    }

    private fun postBackGroundTaskRunner(result: String){
        // JSONObject throws JSONException on an empty or non-JSON body. The list has been cleared
        // by then, so it is shown empty.
        try { voiJsonStringToSiteList(result) } catch (e: JSONException) { Log.d("mylog", "JSONエラー", e) }

        voiShowList()
    }

    private fun voiShowList(){
        // The title text includes the current site name.
        val strTitle :String = "リストをタップして現在の「" + _strHomeMainFlagment_SiteName + "」から変更して下さい。"
        _binding?.texSiteTitleTitle?.setText(strTitle)

        val recyclerView: RecyclerView? = _binding?.recSiteList
        val layoutManager = LinearLayoutManager(context)

        //RecyclerView に layoutManager とadapter をセットする。
        recyclerView?.setLayoutManager(layoutManager)

        // リスナーの指定
        val adapter :SiteListAdapter = SiteListAdapter(_siteList)
        // A tapped row sends back its displayed text as the new site name.
        adapter.onItemClickListener = object :
            SiteListAdapter.OnItemClickListener{
            override fun onItemClick(holder: SiteListViewHolder, intPosition: Int ,  textView: TextView) {
                voiBackToCalledDiarog(textView.getText().toString())
            }
        }

        // Each call sets a new adapter, replacing the previous one along with its click listener.
        recyclerView?.adapter = adapter

        if(_booOnlyOneTime) {
            //セパレーターを付ける
            val dividerItemDecoration: DividerItemDecoration = DividerItemDecoration(
                context,
                layoutManager.orientation
            )
            recyclerView?.addItemDecoration(dividerItemDecoration)

            _booOnlyOneTime = false
        }
    }

    /**
     * Replaces whatever is in fragmentContainerView with a new HomeMainFragment; the transaction
     * is not added to the back stack.
     */
    private fun voiBackToCalledDiarog(strNewSite : String){
        //HomeMainFragment に戻る
        (this.parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragmentContainerView, HomeMainFragment::class.java,
                Bundle().apply{
                    // HomeMainFlagment_strSite still holds the old site, SiteListFragment_strSite
                    // holds the chosen one, and previous_fragment names this fragment as the
                    // sender.
                    putString("HomeMainFlagment_strUserId",_strHomeMainFlagment_UserId)
                    putString("HomeMainFlagment_strSite",_strHomeMainFlagment_SiteName)
                    putLong("HomeMainFlagment_textViewID",_lonHomeMainFlagment_textViewID)
                    putInt("HomeMainFlagment_intCurrent",_intHomeMainFlagment_Current)
                    putString("SiteListFragment_strSite",strNewSite)
                    putString("userid",_strHomeMainFlagment_UserId)
                    putString("previous_fragment","SiteListFragment")
                }
                )
            .commit())
    }

    /**
     * Returns "cnt" from the first element of SQL_COUNT, or 0 if that key is absent or null; an
     * empty array or a missing "cnt" throws JSONException.
     */
    private fun intJsonStringToCount(responseBody: String):Int
    {
        val json = JSONObject(responseBody)

        var intCount:Int = 0
        json.let {
            if (!json.isNull("SQL_COUNT")) {
                val jsonSQL_COUNT_array = it.getJSONArray("SQL_COUNT")

                intCount = jsonSQL_COUNT_array.getJSONObject(0).getInt("cnt")
            }
        }

        return intCount

    }

    /**
     * The list is cleared before parsing, so an unparsable response leaves it empty rather than
     * showing old rows.
     */
    private fun voiJsonStringToSiteList(responseBody: String): Unit
    {
        _siteList.clear()

        val json = JSONObject(responseBody)

        json.let {
            if(!json.isNull("SQL_DATA")) {
                val jsonSQL_DATA_array = it.getJSONArray("SQL_DATA")

                // Ids are array positions; for example {"SQL_DATA":[{"site":"A"},{"site":"B"}]}
                // yields (0,"A") and (1,"B").
                for (i in 0..jsonSQL_DATA_array.length() - 1) {
                    // An element without "site" throws JSONException, and the items added before
                    // it remain in the list that is then shown.
                    val strSite = jsonSQL_DATA_array.getJSONObject(i).getString("site")
                    _siteList.add(SiteListItem(i, strSite))
                }
            }
        }

    }


    /**
     * Runs the blocking request on Dispatchers.IO; an IOException, including a timeout, reaches
     * asyncExecute, which uses "" instead.
     */
    private suspend fun backgroundTaskRunner(postData:String): String {
        return withContext(Dispatchers.IO) {
            val testURL: String = strTripServer() + "trip_site.php"

            //URLと、PHPファイルに渡す値をセット
            val url = URL(testURL)

            //html の POST フォーム風に処理する
            //URL openConnection()
            val conn = url.openConnection()
            // Exceeding either timeout throws SocketTimeoutException, which is an IOException.
            conn.setConnectTimeout(1000) //1秒間来なければ注意
            conn.setReadTimeout(1000) //1秒間来なければ注意

            //POST で html フォーム形式に送信の為以下指定。
            conn.setDoOutput(true)
            //Header情報に Form POST の設定を指定
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

            //Send
            // getOutputStream で POSTリクエストのデータを送信
            conn.getOutputStream()

            // use closes the stream once the body is written.
            DataOutputStream(conn.getOutputStream()).use { out ->
                out.writeBytes(postData)
            }

            //HTTP レスポンス
            var result:String = ""
            // Each line overwrites result, so only the last line of the response body is returned
            // and parsed.
            BufferedReader(
                InputStreamReader(conn.getInputStream())).use { br ->
                var input: String?
                //per line read.
                while (br.readLine().also { input = it } != null) {
                    result = input.toString()
                }
            }
            result
        }
    }

    /**
     * For example, user "u1" and search "a b" give "userID=u1&action=strDummy&search=a+b"; only
     * the search text is URL-encoded.
     */
    private fun strMakePostData(strAction : String):String{
        var strSearch : String = ""
        // With no binding the search stays empty.
        _binding?.apply {
            strSearch = editTextText.text.toString()
        }

        //Make All Post Data
        val strSend_PostData : StringBuilder = StringBuilder()

        strSend_PostData.append("userID=" + _strHomeMainFlagment_UserId)
            .append("&action=" + strAction)
            .append("&search=" + URLEncoder.encode(strSearch,"utf-8"))

        val strResult :String = strSend_PostData.toString()

        return strResult
    }

    companion object {
        /**
         * Use this factory method to create a new instance
         * of this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SiteListFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SiteListFragment().apply {
                // Only ARG_PARAM1 and ARG_PARAM2 are set here, so onCreate falls back to "none"
                // and 0 for the HomeMainFlagment_* values.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
