/*
 * Decides on entry whether a user is registered by reading "userid" and "password" rows from an
 * SQLite table named initial through DatabaseHelper. If no user id row exists, it shows
 * LoginDialog. When the dialog reports credentials, it stores the id and a salted PBKDF2 hash of
 * the password, then moves on; with a stored id it moves on immediately. Moving on means replacing
 * the child container with HomeMainFragment and passing the user id. Writes keep one row per name
 * by deleting before inserting with the next id after the current maximum.
 */
package xyz.garrerio.tripplan.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import xyz.garrerio.tripplan.R
import xyz.garrerio.tripplan.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {

    var _binding: FragmentHomeBinding? = null
    /**
     * Also the fallback returned when a name has no row, so a user id equal to it means no user is
     * registered yet.
     */
    private val _strDefaultId = "common"
    var _databaseHelper : DatabaseHelper? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textHome
        homeViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it

        }

        //SQLiteを開いてデータを参照
        voiLogin()

        return root
    }

    fun voiLogin(){
        //内部データを抽出
        var strUserId = _strDefaultId
        var strPassword = _strDefaultId

        //SQLiteから個人情報の取得
        _databaseHelper = _databaseHelper ?: context?.let { DatabaseHelper(it) }!!

        //SQLiteを開き、情報を取得
         strUserId = strGetInitialDataFromSQLite("userid")
         // The stored value is the "salt:hash" string, not the typed password; here it is only
         // forwarded to the dialog as an argument.
         strPassword = strGetInitialDataFromSQLite("password")

        //個人情報が登録されているかを確認
        if(strUserId == _strDefaultId) {
            //ログインダイアログを表示（再生成されたダイアログがあればそれを使う）
            val loginDialog = childFragmentManager.findFragmentByTag("loginDialog") as LoginDialog? ?: LoginDialog()
            val bundle = Bundle()
            bundle.putString("userid", strUserId)
            bundle.putString("password", strPassword)
            loginDialog.arguments = bundle
            if (!loginDialog.isAdded) loginDialog.show(childFragmentManager, "loginDialog")

            //結果をSQLiteに記憶
            loginDialog.dialogListenner = object : LoginDialog.DialogListenner {
                override fun onDialogReceive(strUserId: String, strPassword : String) {
                    voiWriteStrIdOnSQLight("userid", strUserId)
                    voiWriteStrIdOnSQLight("password", strHashPassword(strPassword))
                    voiMoveToHomeMainFragment(strUserId)
                }
            }
        } else {
            //HomeMainFragmentを表示
            voiMoveToHomeMainFragment(strUserId)
        }
    }

    /**
     * HomeMainFragmentを表示する
     */
    fun voiMoveToHomeMainFragment(strUserId: String){
        var transaction =  childFragmentManager.beginTransaction().setReorderingAllowed(true)

        //変数をFragmentに挿入
        val bundle = Bundle()
        bundle.putString("userid", strUserId)
        bundle.putString("previous_fragment", "HomeFragment")

        transaction.apply {
            // replace() removes whatever is in fragmentContainerView. bundle becomes the new
            // fragment's arguments.
            replace(R.id.fragmentContainerView, HomeMainFragment::class.java, bundle)
        }.commit()
    }

    /**
     * SQLiteから最後のIDを返す
     *　DBが開けない場合は-1を返す
     */
    fun lngGetLastSQLiteId(): Long {
        // The result is -1 only when there is no helper, database or cursor. MAX over the table
        // yields a single row, so the loop body runs once.
        val db = _databaseHelper?.writableDatabase

        val sqlSelect = "SELECT MAX(id) as id FROM initial"
        var cursor = db?.rawQuery(sqlSelect, null)
        var lngId = -1L
        if (cursor == null) {
            Toast.makeText(context, "no data from Dbs", Toast.LENGTH_LONG).show()
        } else {
            while (cursor.moveToNext()) {
                lngId = cursor.getLong(0)
            }
            cursor.close()
        }

        return lngId
    }

    /**
     * 基本情報を管理SQLに記憶する。
     */
    fun voiWriteStrIdOnSQLight(strNameOfInitial: String, strData: String) {
        //最終操作IDをSQLiteから抜き取る
        val lngLastId = lngGetLastSQLiteId()

        //DBに同じ名前があれば削除
        val db = _databaseHelper?.writableDatabase
        // Deleting first keeps at most one row per name, so strGetInitialDataFromSQLite reads a
        // single value; saving "userid" twice leaves only the second.
        val sqlDelete = "DELETE FROM initial WHERE name = ?"

        db?.compileStatement(sqlDelete)?.also { it ->
            it.bindString(1, strNameOfInitial)
        }?.let { it ->
            it.executeInsert()
        }

        //DBsに挿入
        val sqlInsert = "INSERT INTO initial (id, name, data) VALUES (?,?,?)"
        val compileStatement = db?.compileStatement(sqlInsert)
        // The new id is one past the maximum read before the delete: with rows up to id 4 this row
        // gets 5, even if the deleted row held id 4.
        compileStatement?.bindLong(1, lngLastId + 1)
        compileStatement?.bindString(2, strNameOfInitial)
        compileStatement?.bindString(3,strData)
        compileStatement?.executeInsert()
    }

    /**
     * パスワードは平文で保存せず、ソルト付きPBKDF2のハッシュを「ソルト:ハッシュ」（16進）で返す
     */
    private fun strHashPassword(strPassword: String): String {
        // A fresh 16-byte random salt per call means the same password yields a different string
        // each time, so the salt is kept beside the hash for later checks.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // Uses 100000 iterations and a 256-bit key length, so the derived hash is 32 bytes.
        val spec = PBEKeySpec(strPassword.toCharArray(), salt, 100000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        // Each byte becomes two lowercase hex digits, giving 32 salt characters, a colon, then 64
        // hash characters.
        return listOf(salt, hash).joinToString(":") { bytes -> bytes.joinToString("") { "%02x".format(it) } }
    }

    /**
     * SQLから基本情報を抜き取る
     */
    fun strGetInitialDataFromSQLite(strDataName: String): String {
        //DBから必要な情報を呼び出す
        val db = _databaseHelper?.writableDatabase
        val sqlSelect = "SELECT * FROM initial  WHERE name = ?"
        val parms = arrayOf(strDataName)
        var cursor = db?.rawQuery(sqlSelect, parms)
        // Stays as the default when the database, the cursor or a matching row is missing; with
        // several matching rows, the last one read wins.
        var strData = _strDefaultId

        if (cursor == null) {
            Toast.makeText(context, "no data from Dbs", Toast.LENGTH_LONG).show()
        } else {
            while (cursor.moveToNext()) {
                val index = cursor.getColumnIndex("data")
                strData = cursor.getString(index)
            }
            cursor.close()
        }
        return strData
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Closing here, when the fragment itself ends, lets voiLogin reuse one helper across views
        // rebuilt within the same fragment instance.
        _databaseHelper?.close()
        super.onDestroy()
    }

}
