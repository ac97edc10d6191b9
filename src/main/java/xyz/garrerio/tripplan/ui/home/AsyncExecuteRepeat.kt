package xyz.garrerio.tripplan.ui.home

//   ＜asyncExecuteRepeat＞
//   以下にデータを投げて、発車到着時間を調整する
internal suspend fun HomeMainFragment.runAsyncExecuteRepeat(
    intCurrent: Int,
    strAction: String,
    strArg: String,
) {

    //   １．ポストデータの作成
    val strPostData = strMakePostDataRepeat(strAction, strArg, intCurrent)

    //   ２．背景でPOST実行
    val strResult = backgroundTaskRunner(strPostData)

    //   ３．PHP実行後の処理
    postBackGroundTaskRepeat(
        strResult,
        intCurrent,)

}
