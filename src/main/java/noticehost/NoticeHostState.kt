package noticehost

import androidx.compose.material.SnackbarHostState

/** Where a screen's notices are shown: Material's snackbar host. */
typealias NoticeHostState = SnackbarHostState
