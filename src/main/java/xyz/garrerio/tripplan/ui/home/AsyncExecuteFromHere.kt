package xyz.garrerio.tripplan.ui.home

//   ＜asyncExecuteFromHere＞
//   以下にデータを投げて、発車、到着、乗り換え時間を調整する
internal suspend fun HomeMainFragment.runAsyncExecuteFromHere(
    intCurrent: Int,
    intSizeLocal: Int
) {

    //   １．ポストデータの作成
    val strPostData = strMakePostDataFromHere(intCurrent)

    //   ２．背景でPOST実行
    val strResult = backgroundTaskRunner(strPostData)

    //   ３．PHP実行後の処理
    postBackGroundTaskFromHere(strResult, intCurrent, intSizeLocal)

}
