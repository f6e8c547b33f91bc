package event

class Event(val type: Int, val data: Any? = null)
