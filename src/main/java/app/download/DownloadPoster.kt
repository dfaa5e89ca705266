package app.download

typealias DownloadPoster = app.posting.DownloadPoster
