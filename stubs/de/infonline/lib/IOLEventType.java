// Stand-in for the INFOnline SDK's IOLEventType: the kinds of event the old session API logs.
package de.infonline.lib;

public enum IOLEventType {
	AdvertisementOpen, AudioNext, AudioPause, AudioPlay, AudioPrevious, AudioReplay, AudioSeekBack,
	AudioSeekForward, AudioStop, BackgroundTaskEnd, BackgroundTaskStart, DataCancelled, DataFailed,
	DataRefresh, DataSucceeded, DeviceOrientationChanged, DocumentClose, DocumentEdit,
	DocumentOpen, DownloadCancelled, DownloadFailed, DownloadStart, DownloadSucceeded, GameAction,
	GameFinished, GameLost, GameNewAchievement, GameNewHighscore, GameStarted, GameWon,
	HardwareButtonPushed, IAPCancelled, IAPFinished, IAPStarted, LoginFailed, LoginLogout,
	LoginSucceeded, OpenAppMaps, OpenAppOther, PushReceived, UploadCancelled, UploadFailed,
	UploadStart, UploadSucceeded, VideoNext, VideoPause, VideoPlay, VideoPrevious, VideoReplay,
	VideoSeekBack, VideoSeekForward, VideoStop, ViewAppeared, ViewDisappeared, ViewRefreshed
}
