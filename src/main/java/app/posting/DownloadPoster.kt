package app.posting

typealias DownloadPoster = download.DownloadPoster
