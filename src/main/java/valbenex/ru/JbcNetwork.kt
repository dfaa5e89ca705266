package valbenex.ru

typealias JbcNetwork = ValbenexMessagingService
