<%@ page contentType="text/html"%>
<html><body><h1>Sample</h1></body></html>
