<%@ page contentType="text/html"%>
<html><body><h1>Welcome</h1></body></html>
